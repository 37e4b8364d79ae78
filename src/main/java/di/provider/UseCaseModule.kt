/*
 * Builds use-case objects for the rest of the program, most of them by wrapping the data source or
 * repository passed in a new use case. The caller owns those dependencies, so passing the same
 * instance to several providers makes the resulting use cases act on one shared source. Two
 * providers take no argument and obtain their dependency themselves.
 */
package di.provider

import app.clientinfo.ClientInfoRepository
import counseling8.ClientInfoSource as ClientInfoLocalSource
import app.counseling.preview.RealTimePreviewRepository
import app.counseling.preview.SwitchRealTimePreviewUseCase
import app.counseling6.CounselingInfoDataSource
import app.counseling6.LoadCounselingInfoUseCase
import app.sct.usecase.ReadSctUseCase
import app.sct.usecase.SaveSctUseCase
import app.sct.usecase.SubmitSctUseCase
import app.userdata.DataRepository
import app.userdata.GenderLoader
import app.userdata.GenderSaver
import counseling.CounselingReservationUseCase
import counseling.media.MediaDataSource
import velnelio.UploadMediaUseCase
import scheduler.UseCaseHandler
import sct.SctDataSource

object UseCaseModule {

    /**
     * Each call returns a new GenderLoader over the given repository. It shares only the
     * repository type with the GenderSaver below.
     */
    fun provideGetCategoryUseCase(repository: DataRepository): GenderLoader {
        return GenderLoader(repository)
    }

    fun provideWriteCategoryUseCase(repository: DataRepository): GenderSaver {
        return GenderSaver(repository)
    }

    fun provideUploadMediaUseCase(repository: MediaDataSource): UploadMediaUseCase {
        return UploadMediaUseCase(repository)
    }

    fun provideGetCounselingInfoUseCase(repository: CounselingInfoDataSource): LoadCounselingInfoUseCase {
        return LoadCounselingInfoUseCase(repository)
    }

    /**
     * Takes no argument and builds the ClientInfoRepository from ClientInfoLocalSource.getInstance
     * itself, so callers cannot substitute the client info source.
     */
    fun provideGetReservationsUseCase(): CounselingReservationUseCase {
        return CounselingReservationUseCase(ClientInfoRepository.getInstance(ClientInfoLocalSource.getInstance()))
    }

    fun provideSwitchRealTimePreviewUseCase(repository: RealTimePreviewRepository): SwitchRealTimePreviewUseCase {
        return SwitchRealTimePreviewUseCase(repository)
    }

    /**
     * Unlike the other providers, this returns the handler from UseCaseHandler.getInstance rather
     * than constructing one.
     */
    fun provideUseCaseHandler(): UseCaseHandler {
        return UseCaseHandler.getInstance()
    }

    /**
     * The three Sct providers accept the same SctDataSource type. Giving all three one instance
     * makes read, save and submit operate on the same data.
     */
    fun provideReadSctDataUseCase(repository: SctDataSource): ReadSctUseCase {
        return ReadSctUseCase(repository)
    }

    fun provideSaveSctDataUseCase(repository: SctDataSource): SaveSctUseCase {
        return SaveSctUseCase(repository)
    }

    fun provideSubmitSctDataUseCase(repository: SctDataSource): SubmitSctUseCase {
        return SubmitSctUseCase(repository)
    }

}
