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
     * Feature toggles; the application listens for their changes.
     */
    fun provideSubscriptionRepository(): FeatureToggleManager

    /**
     * The screen factory the navigators build their screens with.
     */
    fun provideRequestFactory(): RequestFactory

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
    fun provideActivatable(): Activatable
    fun provideCatalogCallbacks(router: VideoListView): CatalogCallbacks
    fun provideConfigProvider(): ConfigProvider
    fun provideEventLogger(): EventLogger
    fun provideFeatureToggleManager(): FeatureToggleManager
    fun provideImageLoader(): ImageLoader
    fun provideLogoutUseCase(): LogoutUseCase
    fun provideMainView(): MainView

    /**
     * The tab shell's view model, a new one for each shell component.
     */
    fun providePlayerState(): PlayerState

    /**
     * The tab shell's settings: the same MainView the shell's tabs controller drives.
     */
    fun providePlayerSettings(): PlayerSettings
    fun provideMyCollectionSource(): MyCollectionSource
    fun provideOffersSource(): OffersSource
    fun provideQuizGenreView(router: VideoListView): QuizGenreView
    fun provideRequestParamsProvider(): RequestParamsProvider
    fun provideResizableView(): ResizableView
    fun provideTapeItemTarget(router: VideoListView): TapeItemTarget
    fun provideUserProvider(): UserProvider

    /**
     * The app's own web links (movie and serial cards).
     */
    fun provideLinkProvider(): LinkProvider

    /**
     * The push token registration with the backend.
     */
    fun providePushRepository(): PushRepository

    /**
     * The tabs of the bottom navigation.
     */
    fun providePlaylistItems(): List<TabItem>

    /**
     * The analytics event held back until the user has signed in (the same store the user
     * delegate clears).
     */
    fun providePendingAuthStore(): PendingAuthStore

    /**
     * The signed-in user and the subscription offers, cached for the process.
     */
    fun provideUserDelegate(): UserDelegate

    /*
     * Not implemented by AppComponent yet (its implementation or a dependency of it is not written,
     * see /tmp/claims/APP-blueprint.md).
     */

    /**
     * Persistence of the screens' saved state.
     */
    fun provideConfig(): DataSource

    /**
     * The signed-in session: the backend's network stack refreshes expired tokens through it.
     */
    fun provideApiService(): ApiService
    fun provideAnalytics(): Analytics
    fun provideAnalyticsTracker(): Analytics2
    fun provideBonusReferralProgramRepository(): BonusReferralProgramRepository
    fun provideChannelStateHolder(): ChannelStateHolder
    fun provideContentListProvider(): ContentListProvider
    fun provideContentRepository(): ContentRepository
    fun provideContentScope(router: VideoListView): ContentScope
    fun provideContentView(router: VideoListView): ContentView

    /**
     * The main page's navigator (VideoMomentRouter around the screen's router).
     */
    fun provideMainPageNavigator(router: VideoListView): ContentView2
    fun provideCountryRepository(): CountryRepository
    fun provideDevicesCountUpdater(): DevicesCountUpdater
    fun provideDsmlAnalyticsTracker(): AnalyticsTracker
    fun provideGenreRepository(): GenreRepository
    fun provideGetContentsUseCase(): GetContentsUseCase
    fun provideGetMyVideoMomentsMyCollectionUseCase(): GetMyVideoMomentsMyCollectionUseCase
    fun provideItemMarker(): ItemMarker
    fun provideItemSource(): ItemSource
    fun provideKinomsTabView(): KinomsTabView
    fun provideMainPageSource(): MainPageSource
    fun provideMainPageView(router: VideoListView): MainPageView
    fun provideMainTabsController(): MainTabsController
    fun provideMessageView(router: VideoListView): MessageView
    fun provideMovieSearchSource(): MovieSearchSource
    fun provideOfferRepository(): SubscriptionRepository
    fun provideOfferSource(): OfferSource
    fun providePageSource(): PageSource
    fun providePairCallback(): PairCallback
    fun providePairConsumer(): PairConsumer
    fun providePlayerHandle(): PlayerHandle
    fun providePlayerView2(router: VideoListView): PlayerView2
    fun providePlaylistRepository(): PlaylistRepository
    fun providePlaylistSource(): PlaylistSource
    fun providePushTokenCallbacks(): Set<java.util.function.Consumer<String>>
    fun provideRefreshable(): Refreshable
    fun provideRemoveMyVideoMomentFromMyCollectionUseCase(): RemoveMyVideoMomentFromMyCollectionUseCase
    fun provideSerialSearchSource(): SerialSearchSource
    fun provideSessionsSource(): SessionsSource
    fun provideStringSuspendAction(): StringSuspendAction
    fun provideSubscriptionSource(): SubscriptionSource
    fun provideSuspendAction(): SuspendAction
    fun provideUserAuthApi(): UserAuthApi
    fun provideUserAuthService(): UserAuthService
    fun provideVideoMomentRepository(): VideoMomentRepository
    fun provideVideoMomentsSource(): VideoMomentsSource
    fun provideViewHolderFactory(): ViewHolderFactory
    fun provideViewState(): ViewState
    fun provideDeleteWatchingItemUseCase(): DeleteWatchingItemUseCase
    fun provideGetContinueWatchItemsUseCase(): GetContinueWatchItemsUseCase
    fun provideGetPersonalCompilationContentUseCase(): GetPersonalCompilationContentUseCase
    fun provideSubscriptionNavigator(router: VideoListView): SubscriptionNavigator

    /*
     * Not declared yet: their types are not written. Each is declared above once its type exists,
     * and implemented in AppComponent once it can be built from real classes; the factories that
     * call it wait for it.
     *   fun provideAccessRepository(): AccessRepository
     *   fun provideAndroidVersionProvider(): AndroidVersionProvider
     *   fun provideAppConfig(): AppConfig
     *   fun provideAppNavigator(router: VideoListView): AppNavigator
     *   fun provideAppRepository(): AppRepository
     *   fun provideAuthState(): AuthState
     *   fun provideAuthStateProvider(): AuthStateProvider
     *   fun provideBillingApi(): BillingApi
     *   fun provideChatPreferences(): ChatPreferences
     *   fun provideCollectionRepository(): CollectionRepository
     *   fun provideConnectDeviceViewModel(router: VideoListView): ConnectDeviceViewModel
     *   fun provideContentAccessChecker(): ContentAccessChecker
     *   fun provideContentAnalytics(): ContentAnalytics
     *   fun provideDaoContent(): DaoContent
     *   fun provideDeviceInfoProvider(): DeviceInfoProvider
     *   fun provideEventSink(): EventSink
     *   fun provideFilterListener(router: VideoListView): FilterListener
     *   fun provideFilterSource(): FilterSource
     *   fun provideGenreEventBus(): GenreEventBus
     *   fun provideGenreNavigator(router: VideoListView): GenreNavigator
     *   fun provideGenreQuizRepository(): GenreQuizRepository
     *   fun provideGenresRepository(): GenresRepository
     *   fun provideHistoryRepository(): HistoryRepository
     *   fun provideItemFactory(): ItemFactory
     *   fun provideLoadWatchingItemsUseCase(): LoadWatchingItemsUseCase
     *   fun provideLoadingVisibility(): LoadingVisibility
     *   fun provideLoginUseCase(): LoginUseCase
     *   fun provideMovieRepository(): MovieRepository
     *   fun provideNavigator(router: VideoListView): Navigator
     *   fun provideObserveConnectivityFlag(): ObserveConnectivityFlag
     *   fun provideOnboardingStore(): OnboardingStore
     *   fun providePlaybackManager(): PlaybackManager
     *   fun providePlayer(): Player
     *   fun providePlayerNavigator(router: VideoListView): PlayerNavigator
     *   fun providePriceFormatter(): PriceFormatter
     *   fun provideQuizEventBus(): QuizEventBus
     *   fun provideQuizNavigator(router: VideoListView): QuizNavigator
     *   fun provideQuizRouter(router: VideoListView): QuizRouter
     *   fun provideRecoveryPasswordViewModel(router: VideoListView): RecoveryPasswordViewModel
     *   fun provideRenderer(router: VideoListView): Renderer
     *   fun provideRestoreStateDispatcher(): RestoreStateDispatcher
     *   fun provideResumeController(): ResumeController
     *   fun provideScreenContent(): ScreenContent
     *   fun provideSerialFetcher(): SerialFetcher
     *   fun provideSerialObserver(): SerialObserver
     *   fun provideSerialRepository(): SerialRepository
     *   fun provideSessionRepository(): SessionRepository
     *   fun provideSimilarContentRepository(): SimilarContentRepository
     *   fun provideStateHandle(): StateHandle
     *   fun provideSubscriptionObserver(): SubscriptionObserver
     *   fun provideSupportFileViewModel(): SupportFileViewModel
     *   fun provideSyncProfileUseCase(): SyncProfileUseCase
     *   fun provideTapeEventsNotifier(): TapeEventsNotifier
     *   fun provideTapeSource(): TapeSource
     *   fun provideUserFetcher(): UserFetcher
     *   fun provideUserRepository(): UserRepository
     *   fun provideValidator(): Validator
     *   fun provideVideoPlayerViewModel(router: VideoListView): VideoPlayerViewModel
     *   fun provideVideoSearchSource(): VideoSearchSource
     *   fun provideViewModelContext(): ViewModelContext
     *   fun provideWatchCallback(): WatchCallback
     *   fun provideWatchingItemsMapper(): WatchingItemsMapper
     */
}
