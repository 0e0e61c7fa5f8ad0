package ru.valnovia.apps.viju

import android.app.Application

/**
 * Application-wide dependencies, built once per process by AppComponent. The screen components
 * registered in the application are built by their factories from these; providers that take the
 * screen's router build a new navigator around that router on every call.
 */
interface ComponentBase {
    val application: Application

    /**
     * Application preferences.
     */
    fun provideContext(): PreferenceStorage

    /**
     * The same application preferences, as the preferences manager.
     */
    fun providePreferencesManager(): PreferencesManager

    /**
     * The signed-in user's id, with a listener for its changes.
     */
    fun provideThemeManager(): QueryHolder

    /**
     * Application resources resolved with the application theme.
     */
    fun resourcesProvider(): ResourcesProvider

    /**
     * Persistence of the screens' saved state.
     */
    fun provideConfig(): DataSource

    /**
     * Feature toggles; the application listens for their changes.
     */
    fun provideSubscriptionRepository(): FeatureToggleManager

    /**
     * The screen factory the navigators build their screens with.
     */
    fun provideRequestFactory(): RequestFactory

    /**
     * The signed-in session: the backend's network stack refreshes expired tokens through it.
     */
    fun provideApiService(): ApiService

    /**
     * The backend's network stack.
     */
    fun provideNetworkModule(): NetworkModule

    /**
     * The application component itself.
     */
    fun appComponent(): AppComponent

    /*
     * Dependencies of the screen components and their view models.
     */
    fun provideAccessRepository(): AccessRepository
    fun provideActivatable(): Activatable
    fun provideAnalytics(): Analytics
    fun provideAnalyticsTracker(): Analytics2
    fun provideAndroidVersionProvider(): AndroidVersionProvider
    fun provideAppConfig(): AppConfig
    fun provideAppNavigator(router: VideoListView): AppNavigator
    fun provideAppRepository(): AppRepository
    fun provideAuthState(): AuthState
    fun provideAuthStateProvider(): AuthStateProvider
    fun provideBillingApi(): BillingApi
    fun provideBonusReferralProgramRepository(): BonusReferralProgramRepository
    fun provideCatalogCallbacks(router: VideoListView): CatalogCallbacks
    fun provideChannelStateHolder(): ChannelStateHolder
    fun provideChatPreferences(): ChatPreferences
    fun provideCollectionRepository(): CollectionRepository
    fun provideConfigProvider(): ConfigProvider
    fun provideConnectDeviceViewModel(router: VideoListView): ConnectDeviceViewModel
    fun provideContentAccessChecker(): ContentAccessChecker
    fun provideContentAnalytics(): ContentAnalytics
    fun provideContentListProvider(): ContentListProvider
    fun provideContentRepository(): ContentRepository
    fun provideContentScope(router: VideoListView): ContentScope
    fun provideContentView(router: VideoListView): ContentView
    fun provideCountryRepository(): CountryRepository
    fun provideDaoContent(): DaoContent
    fun provideDeleteWatchingItemUseCase(): DeleteWatchingItemUseCase
    fun provideDeviceInfoProvider(): DeviceInfoProvider
    fun provideDevicesCountUpdater(): DevicesCountUpdater
    fun provideDsmlAnalyticsTracker(): AnalyticsTracker
    fun provideEventLogger(): EventLogger
    fun provideEventSink(): EventSink
    fun provideFeatureToggleManager(): FeatureToggleManager
    fun provideFilterListener(router: VideoListView): FilterListener
    fun provideFilterSource(): FilterSource
    fun provideGenreEventBus(): GenreEventBus
    fun provideGenreNavigator(router: VideoListView): GenreNavigator
    fun provideGenreQuizRepository(): GenreQuizRepository
    fun provideGenreRepository(): GenreRepository
    fun provideGenresRepository(): GenresRepository
    fun provideGetContentsUseCase(): GetContentsUseCase
    fun provideGetContinueWatchItemsUseCase(): GetContinueWatchItemsUseCase
    fun provideGetMyVideoMomentsMyCollectionUseCase(): GetMyVideoMomentsMyCollectionUseCase
    fun provideGetPersonalCompilationContentUseCase(): GetPersonalCompilationContentUseCase
    fun provideHistoryRepository(): HistoryRepository
    fun provideImageLoader(): ImageLoader
    fun provideItemFactory(): ItemFactory
    fun provideItemMarker(): ItemMarker
    fun provideItemSource(): ItemSource
    fun provideKinomsTabView(): KinomsTabView
    fun provideLinkProvider(): LinkProvider
    fun provideLoadWatchingItemsUseCase(): LoadWatchingItemsUseCase
    fun provideLoadingVisibility(): LoadingVisibility
    fun provideLoginUseCase(): LoginUseCase
    fun provideLogoutUseCase(): LogoutUseCase
    fun provideMainPageSource(): MainPageSource
    fun provideMainPageView(router: VideoListView): MainPageView
    fun provideMainTabsController(): MainTabsController
    fun provideMainView(): MainView
    fun provideMessageView(router: VideoListView): MessageView
    fun provideMovieRepository(): MovieRepository
    fun provideMovieSearchSource(): MovieSearchSource
    fun provideMyCollectionSource(): MyCollectionSource
    fun provideNavigator(router: VideoListView): Navigator
    fun provideObserveConnectivityFlag(): ObserveConnectivityFlag
    fun provideOfferRepository(): SubscriptionRepository
    fun provideOfferSource(): OfferSource
    fun provideOffersSource(): OffersSource
    fun provideOnboardingStore(): OnboardingStore
    fun providePageSource(): PageSource
    fun providePairCallback(): PairCallback
    fun providePairConsumer(): PairConsumer
    fun providePendingAuthStore(): PendingAuthStore
    fun providePlaybackManager(): PlaybackManager
    fun providePlayer(): Player
    fun providePlayerHandle(): PlayerHandle
    fun providePlayerNavigator(router: VideoListView): PlayerNavigator
    fun providePlayerSettings(): PlayerSettings
    fun providePlayerState(): PlayerState
    fun providePlayerView2(router: VideoListView): PlayerView2
    fun providePlaylistItems(): List<PlaylistItem>
    fun providePlaylistRepository(): PlaylistRepository
    fun providePlaylistSource(): PlaylistSource
    fun providePriceFormatter(): PriceFormatter
    fun providePushRepository(): PushRepository
    fun providePushTokenCallbacks(): Set<java.util.function.Consumer<String>>
    fun provideQuizEventBus(): QuizEventBus
    fun provideQuizGenreView(router: VideoListView): QuizGenreView
    fun provideQuizNavigator(router: VideoListView): QuizNavigator
    fun provideQuizRouter(router: VideoListView): QuizRouter
    fun provideRecoveryPasswordViewModel(router: VideoListView): RecoveryPasswordViewModel
    fun provideRefreshable(): Refreshable
    fun provideRemoveMyVideoMomentFromMyCollectionUseCase(): RemoveMyVideoMomentFromMyCollectionUseCase
    fun provideRenderer(router: VideoListView): Renderer
    fun provideRequestParamsProvider(): RequestParamsProvider
    fun provideResizableView(): ResizableView
    fun provideRestoreStateDispatcher(): RestoreStateDispatcher
    fun provideResumeController(): ResumeController
    fun provideScreenContent(): ScreenContent
    fun provideSerialFetcher(): SerialFetcher
    fun provideSerialObserver(): SerialObserver
    fun provideSerialRepository(): SerialRepository
    fun provideSerialSearchSource(): SerialSearchSource
    fun provideSessionRepository(): SessionRepository
    fun provideSessionsSource(): SessionsSource
    fun provideSimilarContentRepository(): SimilarContentRepository
    fun provideStateHandle(): StateHandle
    fun provideStringSuspendAction(): StringSuspendAction
    fun provideSubscriptionNavigator(router: VideoListView): SubscriptionNavigator
    fun provideSubscriptionObserver(): SubscriptionObserver
    fun provideSubscriptionSource(): SubscriptionSource
    fun provideSupportFileViewModel(): SupportFileViewModel
    fun provideSuspendAction(): SuspendAction
    fun provideSyncProfileUseCase(): SyncProfileUseCase
    fun provideTapeEventsNotifier(): TapeEventsNotifier
    fun provideTapeItemTarget(router: VideoListView): TapeItemTarget
    fun provideTapeSource(): TapeSource
    fun provideUserAuthApi(): UserAuthApi
    fun provideUserAuthService(): UserAuthService
    fun provideUserDelegate(): UserDelegate
    fun provideUserFetcher(): UserFetcher
    fun provideUserProvider(): UserProvider
    fun provideUserRepository(): UserRepository
    fun provideValidator(): Validator
    fun provideVideoMomentRepository(): VideoMomentRepository
    fun provideVideoMomentsSource(): VideoMomentsSource
    fun provideVideoPlayerViewModel(router: VideoListView): VideoPlayerViewModel
    fun provideVideoSearchSource(): VideoSearchSource
    fun provideViewHolderFactory(): ViewHolderFactory
    fun provideViewModelContext(): ViewModelContext
    fun provideViewState(): ViewState
    fun provideWatchCallback(): WatchCallback
    fun provideWatchingItemsMapper(): WatchingItemsMapper
}
