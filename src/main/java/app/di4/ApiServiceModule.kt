/*
 * Turns a caller-supplied Retrofit into a typed client for one API interface per method by handing
 * that interface's class to retrofit.create. The module keeps no state and builds no Retrofit of
 * its own, so the base URL, converter and call adapter behind each client come from whichever
 * Retrofit the caller passes in.
 */
package app.di4

import com.peldator.trost2.data.alarm.datasource.AlarmApi
import com.peldator.trost2.data.community.CommunityApi
import com.peldator.trost2.data.counseling.rtc.MediaCounselingApi
import com.peldator.trost2.data.mindkey.MindkeyAPI
import com.peldator.trost2.data.notification.NotificationApi
import com.peldator.trost2.data.notification.TermsApi
import com.peldator.trost2.data.sound.SoundApi
import retrofit2.Retrofit

object ApiServiceModule {
    /**
     * Passing a different Retrofit, such as one bound to another host, gives the same interface
     * pointed at that host.
     */
    fun provideMindkeyService(retrofit: Retrofit): MindkeyAPI {
        return retrofit.create(MindkeyAPI::class.java)
    }

    fun provideMediaCounselingService(retrofit: Retrofit): MediaCounselingApi {
        return retrofit.create(MediaCounselingApi::class.java)
    }

    fun provideNTermsService(retrofit: Retrofit): TermsApi {
        return retrofit.create(TermsApi::class.java)
    }

    fun provideNotificationService(retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }

    fun provideAlarmService(retrofit: Retrofit): AlarmApi {
        return retrofit.create(AlarmApi::class.java)
    }

    fun provideCommunityService(retrofit: Retrofit): CommunityApi {
        return retrofit.create(CommunityApi::class.java)
    }

    fun provideSoundService(retrofit: Retrofit): SoundApi {
        return retrofit.create(SoundApi::class.java)
    }
}
