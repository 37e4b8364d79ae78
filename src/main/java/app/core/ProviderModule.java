/*
 * Static factory functions wire repositories to their local and remote data sources and wrap those
 * repositories in use cases. Most repository providers call getInstance through a static or
 * Companion accessor, passing the same source arguments on every call. Use-case providers
 * construct a new use case on each call around a repository provider's result. Providers chain
 * into one another. Use cases call repository providers, and the review, coupon-list and token
 * providers pull the settings store from provideSettingManager, which reads it from
 * AppDependencies.INSTANCE.
 */
package app.core;

import counseling3.CounselingRepository;

import agreement.AgreementLocalSource;
import agreement.AgreementRemoteSource;

import counseling8.ClientInfoSource;

import appcontext.AppContextHolder;

import app.emotion.qna.QnaEmotionRepository;
import app.emotion.qna.RecordApiImpl;

import app.media.MediaRemoteDataSource;

import app.counseling.socket.ChatSocketRepository;

import app.chatbot.BotSocketRemoteDataSource;

import app.chat.ChatExtraRepository;

import counseling5.PreviewSwitchImpl;
import counseling5.RemotePreviewSwitch;

import app.counseling.preview.SwitchRealTimePreviewUseCase;

import app.clientinfo.ClientInfoRepository;

import app.settings.PushSettingRepository;

import com.peldator.trost2.data.auth.token.RemoteTokenDataSource;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import counseling.api.CounselingRemoteApi;

import counseling.letter.CounselingLetterRepository;

import app.repository2.SelectTimeRepository;

import app.counseling.schedule.LocalScheduleSubmitter;
import app.counseling.schedule.RemoteScheduleSubmitter;

import app.coupon2.CouponRepository;

import app.coupon.usecase.CouponListUseCase;
import app.coupon.usecase.RegisterPersonalCouponUseCase;

import creditcard.CreditCardRepository;

import app.di.AppDependencies;

import counseling9.EmergencyReportRepository;

import datasource.EmergencyReportSource;

import app.emotion4.EmotionScannerRecordRepository;
import app.emotion4.EmotionScannerResultRepository;

import emotionscannersource.EmotionScannerRecordLocalSource;
import emotionscannersource.EmotionScannerRecordRemoteSource;
import emotionscannersource.EmotionScannerResultLocalSource;
import emotionscannersource.EmotionScannerResultRemoteSource;

import app.emotion5.GetEmotionRecordsUseCase;
import app.emotion5.GetEmotionScanResultUseCase;
import app.emotion5.ScanDetailUseCase;
import app.emotion5.SendEmotionScanReviewUseCase;

import chat2.ChatServiceImpl;

import app.jaldevel.JaldeVelBotClient;

import app.login.remote.LoginRepository;

import app.login2.SnsLoginUseCase;
import app.login2.LoginUseCase;

import logout.LogoutRepository;
import logout.RemoteLogoutSource;

import app.media.remote.MediaRepositoryImpl;

import velnelio.LoadMediaUseCase;

import app.syvevo.SyveVoRepositoryImpl;

import mission.MissionAlarmRepository;
import mission.MissionRepository;

import app.repository.PaymentRepositoryImpl;

import paymentsource.PaymentDataSource;

import push.PushSettingsRepository;

import review.ReviewRepositoryImpl;

import review.repository.LocalReviewRepository;
import review.repository.RemoteReviewRepository;

import app.review.usecase.ReviewLoadUseCase;
import app.review.usecase.ReviewSaveUseCase;
import app.review.usecase.ReviewSubmitUseCase;

import app.session.UserDataStore;

import scheduler.UseCaseHandler;

/**
 * Declares no fields and only static methods, so callers use it without an instance.
 */
public class ProviderModule {
    /**
     * Returns UseCaseHandler's getInstance result directly, with no wiring of its own.
     */
    public static UseCaseHandler provideUseCaseHandler() {
        return UseCaseHandler.getInstance();
    }

    /**
     * Passes the agreement remote source before the local one, the reverse of the emotion-scanner
     * providers below, which pass local first.
     */
    public static CounselingRepository provideAgreementRepository() {
        return CounselingRepository.Companion.getInstance(
                AgreementRemoteSource.Companion.getInstance(),
                AgreementLocalSource.Companion.getInstance()
        );
    }


    /**
     * Local source comes first, remote second; the record-list and scan-detail use case providers
     * both build on this.
     */
    public static EmotionScannerRecordRepository provideEmotionScannerRecordRepository() {
        return EmotionScannerRecordRepository.getInstance(
                EmotionScannerRecordLocalSource.getInstance(),
                EmotionScannerRecordRemoteSource.getInstance()
        );
    }

    /**
     * Shared by the scan-result and scan-review use case providers below.
     */
    public static EmotionScannerResultRepository provideEmotionScannerResultRepository() {
        return EmotionScannerResultRepository.getInstance(
                EmotionScannerResultLocalSource.getInstance(),
                EmotionScannerResultRemoteSource.getInstance()
        );
    }


    /**
     * Each call creates a new use case but wraps whatever the repository provider returns.
     */
    public static GetEmotionScanResultUseCase provideGetEmotionScanResult() {
        return new GetEmotionScanResultUseCase(provideEmotionScannerResultRepository());
    }

    public static GetEmotionRecordsUseCase provideGetEmotionRecordList() {
        return new GetEmotionRecordsUseCase(provideEmotionScannerRecordRepository());
    }


    /**
     * Builds ScanDetailUseCase on the record repository, not the result repository.
     */
    public static ScanDetailUseCase provideGetEmotionTargetRecord() {

        return new ScanDetailUseCase(provideEmotionScannerRecordRepository());
    }


    public static SendEmotionScanReviewUseCase provideSendEmotionScanResultReview() {
        return new SendEmotionScanReviewUseCase(provideEmotionScannerResultRepository());
    }



    /**
     * Calls provideMediaRepository, declared further down; Java resolves methods regardless of
     * their order in the class.
     */
    public static LoadMediaUseCase provideLoadMedia() {
        return new LoadMediaUseCase(provideMediaRepository());
    }

    public static LoginUseCase provideLoginAccount() {
        return new LoginUseCase(provideLoginRepository());
    }


    /**
     * The inner argument is app.login.LoginRepository, written by full name because the imported
     * LoginRepository has the same simple name.
     */
    public static LoginRepository provideLoginRepository() {
        return LoginRepository.Companion.getInstance(app.login.LoginRepository.Companion.getInstance());
    }

    public static MediaRepositoryImpl provideMediaRepository() {
        return MediaRepositoryImpl.Companion.getInstance(
                MediaRemoteDataSource.Companion.getInstance()
        );
    }

    /**
     * Plain login and SNS login use cases share the same repository provider.
     */
    public static SnsLoginUseCase provideLoginSNS() {
        return new SnsLoginUseCase(provideLoginRepository());
    }



    /**
     * Builds a RegisterPersonalCouponUseCase on the coupon repository.
     */
    public static RegisterPersonalCouponUseCase provideValidateAuthCoupon() {
        return new RegisterPersonalCouponUseCase(provideCouponDataRepository());
    }


    /**
     * The inner coupon.api.CouponRepository is written by full name because it clashes with the
     * imported CouponRepository it is passed into.
     */
    public static CouponRepository provideCouponDataRepository() {
        return CouponRepository.Companion.getInstance(
                coupon.api.CouponRepository.Companion.getInstance()
        );
    }


    /**
     * Uses a static getInstance on ClientInfoRepository but the Companion accessor on
     * ClientInfoSource.
     */
    public static ClientInfoRepository provideClientInfoRepository() {
        return ClientInfoRepository.getInstance( ClientInfoSource.Companion.getInstance() );

    }

    /**
     * Calls provideSettingManager twice, once for each source, so each source receives whatever
     * AppDependencies returns at that moment.
     */
    public static ReviewRepositoryImpl provideReviewAndOrganizedMindRepository() {

        return ReviewRepositoryImpl.Companion.getInstance(LocalReviewRepository.Companion.getInstance(provideSettingManager()),RemoteReviewRepository.Companion.getInstance(provideSettingManager()));
    }

    /**
     * The save, load and submit review use cases all wrap this same repository provider.
     */
    public static ReviewSaveUseCase provideSaveCounselingReview(){
        return new ReviewSaveUseCase(provideReviewAndOrganizedMindRepository());
    }

    public static ReviewLoadUseCase provideGetCounselingReview(){
        return new ReviewLoadUseCase(provideReviewAndOrganizedMindRepository());
    }

    public static ReviewSubmitUseCase provideSubmitCounselingReview(){
        return new ReviewSubmitUseCase(provideReviewAndOrganizedMindRepository());
    }



    /**
     * Needs both the coupon repository and the settings store, in that order.
     */
    public static CouponListUseCase provideGetCoupons() {
        return new CouponListUseCase(provideCouponDataRepository(), provideSettingManager());
    }

    /**
     * Remote submitter goes first and local second; both are read from INSTANCE fields rather than
     * getInstance calls.
     */
    public static SelectTimeRepository provideSelectCounselingTimeRepository() {

        return SelectTimeRepository.Companion.getInstance(RemoteScheduleSubmitter.INSTANCE, LocalScheduleSubmitter.INSTANCE);

    }


    /**
     * Wraps JaldeVelBotClient in ChatServiceImpl, while provideBotSocketRepository below wraps the
     * bot socket source in a different repository type.
     */
    public static ChatServiceImpl provideIntroBotSocketRepository() {
        return ChatServiceImpl.Companion.getInstance(JaldeVelBotClient.Companion.getInstance());
    }

    public static ChatSocketRepository provideBotSocketRepository() {
        return ChatSocketRepository.Companion.getInstance(BotSocketRemoteDataSource.Companion.getInstance());
    }


    /**
     * PaymentDataSource is read from its INSTANCE field, not a getInstance call.
     */
    public static PaymentRepositoryImpl providePaymentDataRepository() {
        return PaymentRepositoryImpl.Companion.getInstance(
                PaymentDataSource.INSTANCE
        );
    }


    /**
     * Single accessor for the settings store, so the review, coupon-list and token providers never
     * reach AppDependencies themselves.
     */
    public static UserDataStore provideSettingManager() {
        return AppDependencies.INSTANCE.getSetting();
    }

    public static TokenDataSourceWrapper provideTokenDataRepository() {

        // The remote token source receives the settings store when it is obtained, and the wrapper
        // receives only that remote source.
        return TokenDataSourceWrapper.Companion.getInstance(RemoteTokenDataSource.Companion.getInstance(provideSettingManager()));

    }


    public static EmergencyReportRepository provideEmergencyReportRepository() {
        return EmergencyReportRepository.Companion.getInstance(EmergencyReportSource.Companion.getInstance());
    }


    public static MissionAlarmRepository provideMissionAlarmRepository() {
        // The app.mission2 type, written by full name, is the source passed into the imported
        // mission.MissionAlarmRepository of the same simple name.
        return MissionAlarmRepository.Companion.getInstance(app.mission2.MissionAlarmRepository.INSTANCE);
    }

    public static MissionRepository provideMissionRepository() {
        // Follows the same pattern as the alarm provider, with app.mission2.MissionRepository
        // passed into mission.MissionRepository.
        return MissionRepository.Companion.getInstance(app.mission2.MissionRepository.INSTANCE);

    }


    public static CounselingLetterRepository provideCounselingLetterRepository() {
        // CounselingRemoteApi.INSTANCE is the only source given to the letter repository.
        return CounselingLetterRepository.Companion.getInstance(CounselingRemoteApi.INSTANCE);
    }


    /**
     * This provider and provideSyveVoRepository use new rather than getInstance, so every call
     * builds a fresh repository.
     */
    public static CreditCardRepository provideCreditCardRepository() {
        // The repository's only argument is AppContextHolder.INSTANCE.
        return new CreditCardRepository(AppContextHolder.INSTANCE);
    }


    public static SwitchRealTimePreviewUseCase provideSwitchRealtimePreview() {
        // Builds on provideChatExtraRepository, so each call pairs a new use case with the
        // repository that provider returns.
        return new SwitchRealTimePreviewUseCase(provideChatExtraRepository());
    }

    public static ChatExtraRepository provideChatExtraRepository() {
        // PreviewSwitchImpl is passed before RemotePreviewSwitch, both obtained through their
        // Companion getInstance.
        return ChatExtraRepository.Companion.getInstance(
                PreviewSwitchImpl.Companion.getInstance(),
                RemotePreviewSwitch.Companion.getInstance()

        );

    }

    public static QnaEmotionRepository provideEmotionRecordRepository() {
        // Returns a QnaEmotionRepository over RecordApiImpl.INSTANCE.
        return QnaEmotionRepository.Companion.getInstance(RecordApiImpl.INSTANCE);
    }

    public static LogoutRepository provideLogoutRepository() {
        return LogoutRepository.Companion.getInstance(
                RemoteLogoutSource.Companion.getInstance()
        );
    }

    public static SyveVoRepositoryImpl provideSyveVoRepository() {
        // Takes no sources, so everything the repository needs is set up inside
        // SyveVoRepositoryImpl's constructor.
        return new SyveVoRepositoryImpl();
    }

    public static PushSettingRepository provideClientSettingRepository() {
        // Wraps push.PushSettingsRepository in app.settings.PushSettingRepository; the two names
        // differ by one letter, so check imports before editing.
        return PushSettingRepository.getInstance(PushSettingsRepository.getInstance());

    }
}
