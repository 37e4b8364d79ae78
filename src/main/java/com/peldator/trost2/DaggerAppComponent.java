package com.peldator.trost2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import alarm.AlarmRepository;
import alarm2.AlarmRepositoryImpl;
import alarmsource.AlarmDataSource;
import alarmsource.AlarmDataSourceImpl;
import appcontext.ApplicationContextModule;
import appcontext.ContextProviders;
import app.di3.ContextModule;
import application.ContextProvider;
import com.peldator.trost2.ActivityComponentBuilder;
import com.peldator.trost2.ActivityRetainedComponentBuilder;
import com.peldator.trost2.ServiceComponentBuilder;
import category.CategoryRepository;
import category.GetCategoryUseCase;
import category.WriteCategoryUseCase;
import categorydata.CategoryDataSource;
import categorydata.CategoryDataSourceImpl;
import categorydata.CategoryRepositoryImpl;
import chat.ChatRepository;
import chatextra.ChatExtraLocalDataSource;
import chatextra.ChatExtraRemoteDataSource;
import chatpreview.ChatExtraRepository;
import app.counseling.preview.SwitchRealTimePreviewUseCase;
import chatsource.ChatDataSource;
import chatsource.ChatDataSourceImpl;
import chatsource.ChatRepositoryImpl;
import com.google.common.collect.ImmutableSet;
import com.peldator.trost2.data.alarm.datasource.AlarmApi;
import com.peldator.trost2.data.community.CommunityApi;
import com.peldator.trost2.data.mindkey.MindkeyAPI;
import com.peldator.trost2.data.notification.NotificationApi;
import com.peldator.trost2.data.notification.TermsApi;
import com.peldator.trost2.data.sound.SoundApi;
import com.peldator.trost2.domain.deeplink.DeepLinkHandler;
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;
import communitydata.CommunityRepository;
import communitydata.CommunityRepositoryImpl;
import communitysource.CommunityDataSource;
import communitysource.CommunityDataSourceImpl;
import sound.command.PlayerConnection;
import counseling.CounselingRepository;
import counseling.GetCounselingInfoUseCase;
import counselingdata.CounselingRepositoryImpl;
import counselingsource.CounselingDataSource;
import counselingsource.CounselingDataSourceImpl;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import executor.SoundPlayerServiceExecutor;
import http.HttpClient;
import interceptor.ApiInterceptor;
import internal.LazyProvider;
import internal.Preconditions;
import internal.ProviderFactory;
import java.util.Set;
import lifecycle.ActivityRetainedLifecycle;
import lifecycle.ViewModelLifecycle;
import media.MediaRepository;
import app.media.remote.MediaRepositoryImpl;
import mediasource.MediaDataSource;
import mediasource.MediaDataSourceImpl;
import velnelio.UploadMediaUseCase;
import mindkey.MindkeyRepository;
import mindkeydata.MindkeyRepositoryImpl;
import mindkeysource.MindkeyRemoteDataSource;
import navigation.SoundPlayerNavigator;
import network.AlarmServiceModule;
import network.CommunityServiceModule;
import network.FlowRetrofitModule;
import network.InterceptorModule;
import network.MindkeyRetrofitModule;
import network.MindkeyServiceModule;
import network.NotificationServiceModule;
import network.OkHttpModule;
import network.ProxyModule;
import network.SoundServiceModule;
import network.TermsServiceModule;
import notificationdata.NotificationSettingRepositoryImpl;
import notificationlocal.NotificationLocalDataSource;
import notificationlocal.NotificationLocalDataSourceImpl;
import notificationremote.NotificationRemoteDataSource;
import notificationremote.NotificationRemoteDataSourceImpl;
import notificationsetting.NotificationSettingRepository;
import player.SoundPlayerModule;
import app.di5.ServiceConnectionProvider;
import app.di5.SoundPlayerExecutorProvider;
import sct.SctRepository;
import data.sct.SctRepositoryImpl;
import sct.SctDataSource;
import sctsource.SctDataSourceImpl;
import sctusecase.ReadSctDataUseCase;
import sctusecase.SaveSctDataUseCase;
import sctusecase.SubmitSctDataUseCase;
import scheme.SchemePendingNavigator;
import sound.SoundRepository;
import sounddata.SoundRepositoryImpl;
import app.sound2.SoundPlayerController;
import soundservice.SoundPlayerServiceInjector;
import soundsource.SoundDataSource;
import soundsource.SoundDataSourceImpl;
import usecasemodule.ChatExtraRepositoryProvider;
import usecasemodule.CounselingInfoProvider;
import usecasemodule.GetCategoryProvider;
import usecasemodule.ReadSctDataProvider;
import usecasemodule.SaveSctDataProvider;
import usecasemodule.SubmitSctDataProvider;
import usecasemodule.SwitchRealTimePreviewProvider;
import usecasemodule.UploadMediaProvider;
import usecasemodule.WriteCategoryProvider;
import userdata.UserRepository;
import userdata.UserRepositoryImpl;
import usersource.UserDataSource;
import usersource.UserDataSourceImpl;

import retrofit2.Retrofit;

/**
 * Holds the application-wide component together with builders for its retained, activity,
 * fragment, view, view-model and service children. Each child receives references to its parent
 * components so it can reach their bindings.
 */
public final class DaggerAppComponent {

    /**
     * View-level child component that keeps references to the singleton, retained and activity
     * components.
     */
    private static final class ViewCImpl extends ViewComponent {
        private final ViewCImpl viewCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    private static final class ServiceCBuilder implements ServiceComponent.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceComponent build() {
            // build() requires the Service to have been set first.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponent.Builder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Both the SavedStateHandle and the ViewModelLifecycle must be set before build().
         */
        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    private static final class ViewCBuilder implements ViewComponent.Builder {
        private View view;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static final class FragmentCBuilder implements FragmentComponent.Builder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    private static final class ActivityCBuilder implements ActivityComponent.Builder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponent.Builder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule applicationContextModule;
        private ContextModule applicationModule;

        /**
         * A null argument is rejected here, so the check in build() only catches a setter that was
         * never called. The other builders' setters follow the same rule.
         */
        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ApplicationComponentBuilder applicationModule(ContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * applicationContextModule is required. applicationModule is optional and falls back to a
         * new ContextModule when it was never set.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (applicationModule == null) {
                applicationModule = new ContextModule();
            }
            return new SingletonCImpl(applicationContextModule, applicationModule);
        }

        private ApplicationComponentBuilder() {}
    }

    /**
     * The application-wide component. Each long-lived binding sits in a LazyProvider field and is
     * built by a SwitchingProvider with a fixed id.
     */
    private static final class SingletonCImpl extends ApplicationComponent {
        private LazyProvider<UserDataSource> userDataSourceProvider;
        private LazyProvider<UserRepositoryImpl> userRepositoryImplProvider;
        private LazyProvider<UserRepository> userRepositoryProvider;
        private LazyProvider<CategoryDataSourceImpl> categoryDataSourceProvider;
        private LazyProvider<CategoryRepositoryImpl> categoryRepositoryImplProvider;
        private LazyProvider<CategoryRepository> categoryRepositoryProvider;
        private LazyProvider<MediaDataSourceImpl> mediaDataSourceImplProvider;
        private LazyProvider<MediaDataSource> mediaDataSourceProvider;
        private LazyProvider<MediaRepositoryImpl> mediaRepositoryImplProvider;
        private LazyProvider<MediaRepository> mediaRepositoryProvider;
        private LazyProvider<CounselingDataSourceImpl> counselingDataSourceImplProvider;
        private LazyProvider<CounselingDataSource> counselingDataSourceProvider;
        private LazyProvider<CounselingRepositoryImpl> counselingRepositoryImplProvider;
        private LazyProvider<CounselingRepository> counselingRepositoryProvider;
        private LazyProvider<Context> contextProvider;
        private LazyProvider<SoundPlayerServiceExecutor> soundPlayerServiceExecutorProvider;
        private LazyProvider<SctDataSourceImpl> sctDataSourceImplProvider;
        private LazyProvider<SctDataSource> sctDataSourceProvider;
        private LazyProvider<SctRepositoryImpl> sctRepositoryImplProvider;
        private LazyProvider<SctRepository> sctRepositoryProvider;
        private LazyProvider<Retrofit> mindkeyRetrofitProvider;
        private LazyProvider<MindkeyAPI> mindkeyServiceProvider;
        private LazyProvider<MindkeyRepositoryImpl> mindkeyRepositoryImplProvider;
        private LazyProvider<MindkeyRepository> mindkeyRepositoryProvider;
        private LazyProvider<PlayerConnection> serviceConnectionProvider;
        private LazyProvider<SoundApi> soundServiceProvider;
        private LazyProvider<SoundDataSourceImpl> soundDataSourceImplProvider;
        private LazyProvider<SoundDataSource> soundDataSourceProvider;
        private LazyProvider<SoundRepositoryImpl> soundRepositoryImplProvider;
        private LazyProvider<SoundPlayerController> soundPlayerManagerProvider;
        private LazyProvider<SoundRepository> soundRepositoryProvider;
        private LazyProvider<ApiInterceptor> interceptorProvider;
        private LazyProvider<CommunityApi> communityServiceProvider;
        private LazyProvider<HttpClient> httpClientProvider;
        private LazyProvider<CommunityDataSourceImpl> communityDataSourceImplProvider;
        private LazyProvider<Retrofit> flowRetrofitProvider;
        private LazyProvider<CommunityDataSource> communityDataSourceProvider;
        private LazyProvider<AlarmApi> alarmServiceProvider;
        private LazyProvider<CommunityRepositoryImpl> communityRepositoryImplProvider;
        private LazyProvider<AlarmDataSourceImpl> alarmDataSourceImplProvider;
        private LazyProvider<CommunityRepository> communityRepositoryProvider;
        private LazyProvider<AlarmDataSource> alarmDataSourceProvider;
        private LazyProvider<AlarmRepositoryImpl> alarmRepositoryImplProvider;
        private LazyProvider<AlarmRepository> alarmRepositoryProvider;
        private LazyProvider<Retrofit> proxyRetrofitProvider;
        private LazyProvider<NotificationApi> notificationApiProvider;
        private LazyProvider<TermsApi> termsApiProvider;
        private LazyProvider<NotificationRemoteDataSourceImpl> notificationRemoteDataSourceImplProvider;
        private LazyProvider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;
        private LazyProvider<NotificationLocalDataSourceImpl> notificationLocalDataSourceImplProvider;
        private LazyProvider<NotificationLocalDataSource> notificationLocalDataSourceProvider;
        private LazyProvider<NotificationSettingRepositoryImpl> notificationSettingRepositoryImplProvider;
        private LazyProvider<NotificationSettingRepository> notificationSettingRepositoryProvider;
        private LazyProvider<ChatDataSourceImpl> chatDataSourceImplProvider;
        private LazyProvider<ChatDataSource> chatDataSourceProvider;
        private LazyProvider<ChatRepositoryImpl> chatRepositoryImplProvider;
        private LazyProvider<ChatRepository> chatRepositoryProvider;
        private LazyProvider<UserDataSourceImpl> userDataSourceImplProvider;
        /**
         * Field initializers run before the constructor body, so this self reference is already
         * set when the constructor calls initialize, which passes it to every SwitchingProvider.
         */
        private final SingletonCImpl singletonCImpl = this;
        private final ApplicationContextModule applicationContextModule;
        private final ContextModule applicationModule;

        /**
         * These static accessors let SwitchingProvider read this component's provider fields when
         * get() runs. It therefore sees whatever the initialize methods assigned, not the value
         * the field held when the SwitchingProvider was created.
         */
        static LazyProvider accessTermsApiProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.termsApiProvider;
        }

        static LazyProvider accessNotificationApiProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationApiProvider;
        }

        static LazyProvider accessHttpClientProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.httpClientProvider;
        }

        static LazyProvider accessServiceConnectionProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.serviceConnectionProvider;
        }

        static LazyProvider accessSoundPlayerManagerProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerManagerProvider;
        }

        static LazyProvider accessSoundPlayerServiceExecutorProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerServiceExecutorProvider;
        }

        static LazyProvider accessSoundServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundServiceProvider;
        }

        static LazyProvider accessProxyRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.proxyRetrofitProvider;
        }

        static GetCategoryUseCase accessGetCategoryUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.getCategoryUseCase();
        }

        static GetCounselingInfoUseCase accessGetCounselingInfoUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.getCounselingInfoUseCase();
        }

        static ReadSctDataUseCase accessReadSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.readSctDataUseCase();
        }

        static SaveSctDataUseCase accessSaveSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.saveSctDataUseCase();
        }

        static SoundPlayerNavigator accessSoundPlayerNavigator(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerNavigator();
        }

        static SubmitSctDataUseCase accessSubmitSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.submitSctDataUseCase();
        }

        static SwitchRealTimePreviewUseCase accessSwitchRealTimePreviewUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.switchRealTimePreviewUseCase();
        }

        static UploadMediaUseCase accessUploadMediaUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.uploadMediaUseCase();
        }

        static MindkeyRemoteDataSource accessMindkeyRemoteDataSource(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRemoteDataSource();
        }

        static WriteCategoryUseCase accessWriteCategoryUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.writeCategoryUseCase();
        }

        /**
         * Builds new local and remote data sources on every call. Each
         * SwitchRealTimePreviewUseCase therefore gets its own ChatExtraRepository, with no state
         * shared between callers.
         */
        private ChatExtraRepository chatExtraRepository() {
            return ChatExtraRepositoryProvider.provideChatExtraRepository(new ChatExtraLocalDataSource(), new ChatExtraRemoteDataSource());
        }

        /**
         * This and the other use-case methods build a new use case on every call. Only the
         * repository beneath it comes from a stored provider.
         */
        private GetCategoryUseCase getCategoryUseCase() {
            return GetCategoryProvider.provideGetCategoryUseCase((CategoryRepository) categoryRepositoryProvider.get());
        }

        private GetCounselingInfoUseCase getCounselingInfoUseCase() {
            return CounselingInfoProvider.provideGetCounselingInfoUseCase((CounselingRepository) counselingRepositoryProvider.get());
        }

        private void initialize(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            // Fields are assigned dependencies first (6 before 5 before 4, and so on), but nothing
            // depends on that order. Each SwitchingProvider looks up the fields it needs only when
            // get() runs.
            soundPlayerManagerProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 0));
            interceptorProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 6));
            httpClientProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 5));
            flowRetrofitProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 4));
            alarmServiceProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 3));
            // The raw SwitchingProvider goes into the Impl-typed field and the wrapped one into
            // the interface-typed field. Other bindings read only the wrapped field, here through
            // accessAlarmDataSourceProvider, so rewiring a dependency means changing the
            // interface-typed field. The other paired assignments follow the same pattern.
            alarmDataSourceProvider = ProviderFactory.provider(alarmDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 2));
            alarmRepositoryProvider = ProviderFactory.provider(alarmRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 1));
            proxyRetrofitProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 10));
            notificationApiProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 9));
            termsApiProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 11));
            notificationRemoteDataSourceProvider = ProviderFactory.provider(notificationRemoteDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 8));
            notificationLocalDataSourceProvider = ProviderFactory.provider(notificationLocalDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 12));
            notificationSettingRepositoryProvider = ProviderFactory.provider(notificationSettingRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 7));
            chatDataSourceProvider = ProviderFactory.provider(chatDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 14));
            chatRepositoryProvider = ProviderFactory.provider(chatRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 13));
            userDataSourceProvider = ProviderFactory.provider(userDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 16));
            // Stored unwrapped here and wrapped at the start of initialize2, which is why
            // initialize must run first.
            userRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
        }

        private void initialize2(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            // Wraps the SwitchingProvider that initialize stored last.
            userRepositoryProvider = ProviderFactory.provider(userRepositoryImplProvider);
            categoryDataSourceProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 18));
            categoryRepositoryProvider = ProviderFactory.provider(categoryRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 17));
            mediaDataSourceProvider = ProviderFactory.provider(mediaDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 20));
            mediaRepositoryProvider = ProviderFactory.provider(mediaRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 19));
            counselingDataSourceProvider = ProviderFactory.provider(counselingDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 22));
            counselingRepositoryProvider = ProviderFactory.provider(counselingRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 21));
            contextProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 23));
            soundPlayerServiceExecutorProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 24));
            sctDataSourceProvider = ProviderFactory.provider(sctDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 26));
            sctRepositoryProvider = ProviderFactory.provider(sctRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 25));
            mindkeyRetrofitProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 29));
            mindkeyServiceProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 28));
            mindkeyRepositoryProvider = ProviderFactory.provider(mindkeyRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 27));
            serviceConnectionProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 30));
            soundServiceProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 33));
            // Same split as userRepositoryImplProvider: initialize3 wraps this field, so
            // initialize2 must run before it.
            soundDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 32);
        }

        private void initialize3(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            // Wraps the SwitchingProvider that initialize2 stored last.
            soundDataSourceProvider = ProviderFactory.provider(soundDataSourceImplProvider);
            soundRepositoryProvider = ProviderFactory.provider(soundRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 31));
            communityServiceProvider = ProviderFactory.provider(new SwitchingProvider(singletonCImpl, 36));
            communityDataSourceProvider = ProviderFactory.provider(communityDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 35));
            communityRepositoryProvider = ProviderFactory.provider(communityRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 34));
        }

        /**
         * Reads soundPlayerManagerProvider, the same provider that soundPlayerManager() uses, so
         * the application field and that accessor go through one binding.
         */
        private TrostApplication injectTrostApplication2(TrostApplication application) {
            TrostApplicationMembersInjector.injectSoundPlayerManager(application, (SoundPlayerController) soundPlayerManagerProvider.get());
            return application;
        }

        private ReadSctDataUseCase readSctDataUseCase() {
            return ReadSctDataProvider.provideReadSctDataUseCase((SctRepository) sctRepositoryProvider.get());
        }

        static ApplicationContextModule accessApplicationContextModule(SingletonCImpl singletonCImpl) {
            return singletonCImpl.applicationContextModule;
        }

        private SaveSctDataUseCase saveSctDataUseCase() {
            return SaveSctDataProvider.provideSaveSctDataUseCase((SctRepository) sctRepositoryProvider.get());
        }

        static ContextModule accessApplicationModule(SingletonCImpl singletonCImpl) {
            return singletonCImpl.applicationModule;
        }

        /**
         * Returns a new DeepLinkHandler on every call, so each getSchemePendingNavigator() caller
         * gets its own instance over the same application Context.
         */
        private DeepLinkHandler deepLinkHandler() {
            return new DeepLinkHandler(ContextProviders.provideContext(applicationContextModule));
        }

        static LazyProvider accessAlarmDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmDataSourceProvider;
        }

        /**
         * Returns a new navigator on every call, so the service and any other caller never share
         * one.
         */
        private SoundPlayerNavigator soundPlayerNavigator() {
            return new SoundPlayerNavigator(ContextProviders.provideContext(applicationContextModule));
        }

        static LazyProvider accessAlarmRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmRepositoryProvider;
        }

        private SubmitSctDataUseCase submitSctDataUseCase() {
            return SubmitSctDataProvider.provideSubmitSctDataUseCase((SctRepository) sctRepositoryProvider.get());
        }

        static LazyProvider accessCommunityDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityDataSourceProvider;
        }

        private SwitchRealTimePreviewUseCase switchRealTimePreviewUseCase() {
            return SwitchRealTimePreviewProvider.provideSwitchRealTimePreviewUseCase(chatExtraRepository());
        }

        static LazyProvider accessCommunityRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityRepositoryProvider;
        }

        private UploadMediaUseCase uploadMediaUseCase() {
            return UploadMediaProvider.provideUploadMediaUseCase((MediaRepository) mediaRepositoryProvider.get());
        }

        static LazyProvider accessChatDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.chatDataSourceProvider;
        }

        private MindkeyRemoteDataSource mindkeyRemoteDataSource() {
            return new MindkeyRemoteDataSource((MindkeyAPI) mindkeyServiceProvider.get());
        }

        static LazyProvider accessChatRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.chatRepositoryProvider;
        }

        private WriteCategoryUseCase writeCategoryUseCase() {
            return WriteCategoryProvider.provideWriteCategoryUseCase((CategoryRepository) categoryRepositoryProvider.get());
        }

        static LazyProvider accessCounselingDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.counselingDataSourceProvider;
        }

        static LazyProvider accessMediaDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mediaDataSourceProvider;
        }

        static LazyProvider accessUserDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.userDataSourceProvider;
        }

        static LazyProvider accessUserRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.userRepositoryProvider;
        }

        static LazyProvider accessNotificationLocalDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationLocalDataSourceProvider;
        }

        static LazyProvider accessNotificationRemoteDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationRemoteDataSourceProvider;
        }

        static LazyProvider accessNotificationSettingRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationSettingRepositoryProvider;
        }

        static LazyProvider accessSctDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.sctDataSourceProvider;
        }

        static LazyProvider accessSoundDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundDataSourceProvider;
        }

        static LazyProvider accessSoundRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundRepositoryProvider;
        }

        static LazyProvider accessMindkeyRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRepositoryProvider;
        }

        static LazyProvider accessCategoryDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.categoryDataSourceProvider;
        }

        static LazyProvider accessAlarmServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmServiceProvider;
        }

        static LazyProvider accessCommunityServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityServiceProvider;
        }

        static LazyProvider accessContextProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.contextProvider;
        }

        static LazyProvider accessFlowRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.flowRetrofitProvider;
        }

        static LazyProvider accessInterceptorProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.interceptorProvider;
        }

        static LazyProvider accessMindkeyRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRetrofitProvider;
        }

        /**
         * The cast holds only while alarmRepositoryProvider builds an AlarmRepository, which is id
         * 1.
         */
        @Override
        public AlarmRepository getAlarmRepository() {
            return (AlarmRepository) alarmRepositoryProvider.get();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        @Override
        public NotificationSettingRepository getNotificationSettingRepository() {
            return (NotificationSettingRepository) notificationSettingRepositoryProvider.get();
        }

        @Override
        public SchemePendingNavigator getSchemePendingNavigator() {
            return deepLinkHandler();
        }

        @Override
        public void injectTrostApplication(TrostApplication application) {
            injectTrostApplication2(application);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new builder on every call. Services built from it read the singleton's
            // providers, including the shared PlayerConnection binding.
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public SoundPlayerController soundPlayerManager() {
            return (SoundPlayerController) soundPlayerManagerProvider.get();
        }

        private SingletonCImpl(ApplicationContextModule applicationContextModule, ContextModule applicationModule) {
            this.applicationContextModule = applicationContextModule;
            this.applicationModule = applicationModule;
            // These three calls must stay in this order. initialize leaves
            // userRepositoryImplProvider for initialize2 to wrap, and initialize2 leaves
            // soundDataSourceImplProvider for initialize3 to wrap. Running a later step first
            // would hand ProviderFactory.provider a field that is still null. Nothing calls get()
            // during construction, so no provider field is read before all three steps have run.
            initialize(applicationContextModule, applicationModule);
            initialize2(applicationContextModule, applicationModule);
            initialize3(applicationContextModule, applicationModule);
        }

        // Creates the singleton binding that belongs to the given index.
        private static final class SwitchingProvider<T> implements LazyProvider<T> {
            private final SingletonCImpl singletonCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // The id picks which binding to build, and it must match the number passed when
                // this provider was created in initialize, initialize2 or initialize3.
                // Dependencies are fetched through the access methods when get() runs, not
                // captured when the provider is built, so a provider can exist before the fields
                // it reads are assigned. For example, getAlarmRepository() walks id 1, then 2, 3,
                // 4, 5 and 6: repository, data source, AlarmApi, flow Retrofit, HttpClient,
                // interceptor.
                switch (id) {
                    case 0:
                        // The (T) casts are unchecked, so an id that builds the wrong type does
                        // not fail here. It fails with a ClassCastException at the caller's cast,
                        // such as the one in getAlarmRepository().
                        return (T) SoundPlayerModule.provideSoundPlayerManager();
                    case 1:
                        return (T) new AlarmRepositoryImpl((AlarmDataSource) SingletonCImpl.accessAlarmDataSourceProvider(singletonCImpl).get());
                    case 2:
                        return (T) new AlarmDataSourceImpl((AlarmApi) SingletonCImpl.accessAlarmServiceProvider(singletonCImpl).get());
                    case 3:
                        return (T) AlarmServiceModule.provideAlarmService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 4:
                        return (T) FlowRetrofitModule.provideFlowRetrofit((HttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    // The client takes its ApiInterceptor from id 6, so changing the interceptor
                    // changes requests for all three Retrofit bindings.
                    case 5:
                        return (T) OkHttpModule.provideOkHttpClient((ApiInterceptor) SingletonCImpl.accessInterceptorProvider(singletonCImpl).get());
                    case 6:
                        return (T) InterceptorModule.provideInterceptor();
                    case 7:
                        return (T) new NotificationSettingRepositoryImpl((NotificationRemoteDataSource) SingletonCImpl.accessNotificationRemoteDataSourceProvider(singletonCImpl).get(), (NotificationLocalDataSource) SingletonCImpl.accessNotificationLocalDataSourceProvider(singletonCImpl).get());
                    // The two APIs come from different Retrofit bindings. NotificationApi uses the
                    // proxy Retrofit (id 10), while TermsApi comes from id 11, which reads the
                    // flow Retrofit (id 4).
                    case 8:
                        return (T) new NotificationRemoteDataSourceImpl((NotificationApi) SingletonCImpl.accessNotificationApiProvider(singletonCImpl).get(), (TermsApi) SingletonCImpl.accessTermsApiProvider(singletonCImpl).get());
                    case 9:
                        return (T) NotificationServiceModule.provideNotificationService((Retrofit) SingletonCImpl.accessProxyRetrofitProvider(singletonCImpl).get());
                    // The proxy Retrofit (id 10), the flow Retrofit (id 4) and the mindkey
                    // Retrofit (id 29) all read the same httpClientProvider, so every API built on
                    // them goes through that one HttpClient binding.
                    case 10:
                        return (T) ProxyModule.provideTrostProxyRetrofit((HttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    case 11:
                        return (T) TermsServiceModule.provideNTermsService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 12:
                        return (T) new NotificationLocalDataSourceImpl();
                    case 13:
                        return (T) new ChatRepositoryImpl((ChatDataSource) SingletonCImpl.accessChatDataSourceProvider(singletonCImpl).get());
                    case 14:
                        return (T) new ChatDataSourceImpl();
                    case 15:
                        return (T) new UserRepositoryImpl((UserDataSource) SingletonCImpl.accessUserDataSourceProvider(singletonCImpl).get());
                    case 16:
                        return (T) new UserDataSourceImpl();
                    case 17:
                        return (T) new CategoryRepositoryImpl((CategoryDataSource) SingletonCImpl.accessCategoryDataSourceProvider(singletonCImpl).get());
                    case 18:
                        return (T) new CategoryDataSourceImpl();
                    case 19:
                        return (T) new MediaRepositoryImpl((MediaDataSource) SingletonCImpl.accessMediaDataSourceProvider(singletonCImpl).get());
                    case 20:
                        return (T) new MediaDataSourceImpl();
                    case 21:
                        return (T) new CounselingRepositoryImpl((CounselingDataSource) SingletonCImpl.accessCounselingDataSourceProvider(singletonCImpl).get());
                    case 22:
                        return (T) new CounselingDataSourceImpl();
                    // Combines the ContextModule with the application Context from
                    // ApplicationContextModule. The ContextModule is a default instance unless the
                    // builder was given one.
                    case 23:
                        return (T) ContextProvider.provideContext(SingletonCImpl.accessApplicationModule(singletonCImpl), ContextProviders.provideContext(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
                    case 24:
                        return (T) SoundPlayerExecutorProvider.provideSoundPlayerServiceExecutor();
                    case 25:
                        return (T) new SctRepositoryImpl((SctDataSource) SingletonCImpl.accessSctDataSourceProvider(singletonCImpl).get());
                    case 26:
                        return (T) new SctDataSourceImpl();
                    // The repository itself is reached through mindkeyRepositoryProvider. The
                    // MindkeyRemoteDataSource passed in is built new by mindkeyRemoteDataSource()
                    // each time this case runs, and only the MindkeyAPI beneath it comes from a
                    // stored provider.
                    case 27:
                        return (T) new MindkeyRepositoryImpl(SingletonCImpl.accessMindkeyRemoteDataSource(singletonCImpl));
                    case 28:
                        return (T) MindkeyServiceModule.provideMindkeyService((Retrofit) SingletonCImpl.accessMindkeyRetrofitProvider(singletonCImpl).get());
                    case 29:
                        return (T) MindkeyRetrofitModule.provideMindkeyRetrofit((HttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    case 30:
                        return (T) ServiceConnectionProvider.provideServiceConnection();
                    case 31:
                        return (T) new SoundRepositoryImpl((SoundDataSource) SingletonCImpl.accessSoundDataSourceProvider(singletonCImpl).get());
                    case 32:
                        return (T) new SoundDataSourceImpl((SoundApi) SingletonCImpl.accessSoundServiceProvider(singletonCImpl).get());
                    case 33:
                        return (T) SoundServiceModule.provideSoundService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 34:
                        return (T) new CommunityRepositoryImpl((CommunityDataSource) SingletonCImpl.accessCommunityDataSourceProvider(singletonCImpl).get());
                    case 35:
                        return (T) new CommunityDataSourceImpl((CommunityApi) SingletonCImpl.accessCommunityServiceProvider(singletonCImpl).get());
                    // CommunityApi is built from the mindkey Retrofit (id 29), not the flow
                    // Retrofit that alarm, terms and sound use. Any change to the mindkey Retrofit
                    // also reaches community calls.
                    case 36:
                        return (T) CommunityServiceModule.provideCommunityService((Retrofit) SingletonCImpl.accessMindkeyRetrofitProvider(singletonCImpl).get());
                    // Only ids 0 through 36 are handed out, 37 bindings in all. Any other id fails
                    // here instead of returning a value.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service-level component. Its only job is injecting SoundPlayerService, and it reads every
     * dependency from the singleton.
     */
    private static final class ServiceCImpl extends ServiceComponent {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * The PlayerConnection comes from the stored serviceConnectionProvider, while the
         * navigator is built new for each injection. The same service object that was passed in is
         * returned.
         */
        private SoundPlayerService injectSoundPlayerService2(SoundPlayerService service) {
            SoundPlayerServiceInjector.injectConnection(service, (PlayerConnection) SingletonCImpl.accessServiceConnectionProvider(singletonCImpl).get());
            SoundPlayerServiceInjector.injectSoundPlayerNavigator(service, SingletonCImpl.accessSoundPlayerNavigator(singletonCImpl));
            return service;
        }

        @Override
        public void injectSoundPlayerService(SoundPlayerService service) {
            injectSoundPlayerService2(service);
        }

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Component for an activity's retained scope. Its only own binding is the
     * ActivityRetainedLifecycle.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
        private LazyProvider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        /**
         * Already set before the constructor body runs, so initialize can pass this instance to
         * the SwitchingProvider.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            activityRetainedLifecycleProvider = ProviderFactory.provider(new ActivityRetainedCImpl.SwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolder);
        }

        private static final class SwitchingProvider<T> implements LazyProvider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // This component has a single binding, id 0. Any other id fails here.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }
}
