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

    /**
     * The full-screen player's view model, built from the screen's arguments.
     */
    fun provideVideoPlayerViewModel(router: VideoListView, params: VideoPlayerViewModel.Params): VideoPlayerViewModel

    /**
     * The app components' state dispatcher, player and repository (AppComponentsFactory).
     */


    /*
     * Sign-in and account screens (AUTH). Written "name ()" because the list of providers not
     * declared yet above names them too.
     */
    fun provideAuthNetworkDataSource(): AuthNetworkDataSource
    fun provideValidator(): Validator
    fun provideUserFetcher(): UserFetcher
    fun provideEventSink(router: VideoListView): EventSink
    fun provideAuthStateProvider(): AuthStateProvider
    fun provideLoginUseCase(): LoginUseCase
    fun provideSyncProfileUseCase(): SyncProfileUseCase

    /**
     * The app components' state dispatcher, player and repository (AppComponentsFactory).
     */
    fun provideRestoreStateDispatcher(): RestoreStateDispatcher
    fun providePlayer(): com.google.android.exoplayer2.Player?
    fun provideAppRepository(): AppRepository

    /**
     * A screen's saved state (a new, empty one for each screen).
     */

    /**
     * A screen's saved state (a new, empty one for each screen).
     */
    fun provideStateHandle(): StateHandle

    /**
     * The name and e-mail the user gave the support chat.
     */

    /**
     * The support chat file viewer's view model, a new one for each screen.
     */

    /*
     * The movie / serial card and the similar-content screen (CARD).
     */
    fun provideMovieRepository(): MovieRepository
    fun provideSerialRepository(): SerialRepository
    fun provideLoadWatchingItemsUseCase(): LoadWatchingItemsUseCase
    fun provideCollectionRepository(): CollectionRepository
    fun provideAccessRepository(): AccessRepository
    fun providePlayerNavigator(router: VideoListView): PlayerNavigator
    fun provideUserRepository(): UserRepository
    fun provideVideoSearchSource(): VideoSearchSource
    fun provideWatchingItemsMapper(router: VideoListView): WatchingItemsMapper

    /**
     * The name and e-mail the user gave the support chat.
     */
    fun provideChatPreferences(): ChatPreferences

    /**
     * The support chat file viewer's view model, a new one for each screen.
     */
    fun provideSupportFileViewModel(): SupportFileViewModel

    /**
     * The catalog filter's navigator to the selectable filter screen, around the screen's router.
     */

    /**
     * The catalog filter's navigator to the selectable filter screen, around the screen's router.
     */
    fun provideFilterListener(router: VideoListView): FilterListener

    /**
     * The selectable filter's source; it has no members, its items come with the screen's parameters.
     */
    fun provideFilterSource(): FilterSource

    /**
     * The onboarding quiz's genres (from the quiz API).
     */
    fun provideGenresRepository(): GenresRepository

    /**
     * The quiz's navigator around the screen's router; it keeps the quiz result in the quiz
     * preferences.
     */
    fun provideQuizNavigator(router: VideoListView): QuizNavigator
    fun provideQuizRouter(router: VideoListView): QuizRouter

    /**
     * The search screen's content source: movies and serials found by the semantic search.
     */
    fun provideViewModelContext(): ViewModelContext

    /**
     * Told when a subscription is bought; one for the process.
     */
    fun provideSubscriptionObserver(): SubscriptionObserver

    fun provideNavigator(router: VideoListView): Navigator

    /**
     * The kinoms tape's access check (the user's subscription check).
     */
    fun provideContentAccessChecker(): ContentAccessChecker

    /**
     * The kinoms tape's serial source (the content repository).
     */
    fun provideSerialFetcher(): SerialFetcher

    fun providePasswordSetApi(): PasswordSetApi
    fun provideResetPasswordApi(): ResetPasswordApi

    fun provideTapeEventsNotifier(): TapeEventsNotifier
    fun provideGetMomentsFeedUseCase(): GetMomentsFeedUseCase
    fun provideHistoryRepository(): HistoryRepository
    fun provideWatchCallback(): WatchCallback
    fun provideSerialObserver(): SerialObserver
    fun provideResumeController(): ResumeController
    fun provideLoadingVisibility(): LoadingVisibility
    fun provideOnboardingStore(): OnboardingStore
    fun provideDeviceInfoProvider(): DeviceInfoProvider
    fun provideItemFactory(): ItemFactory
    fun provideAndroidVersionProvider(): AndroidVersionProvider
    fun provideSessionRepository(): SessionRepository
    fun provideAuthState(): AuthState

    fun provideBillingApi(): BillingApi
    fun provideAppNavigator(router: VideoListView): AppNavigator

    fun provideTapeSource(): TapeSource
    fun providePlaybackManager(player: PlayerHandle): PlaybackManager

    fun provideDaoContent(): DaoContent
    fun provideContentAnalytics(): ContentAnalytics


    /**
     * The signed-in user's watching items, loaded once sign-in has finished (the auth-success
     * screen's MainTabsController).
     */
    fun provideContentLoader(): ContentLoader

    fun provideAddVideosToMyCollectionUseCase(): AddVideosToMyCollectionUseCase
    fun provideRemoveVideoFromMyCollectionUseCase(): RemoveVideoFromMyCollectionUseCase

    fun provideNavigationProvider(): NavigationProvider

    fun provideOffersRepository(): OffersRepository
    fun providePurchaseNavigator(router: VideoListView): PurchaseNavigator

    fun provideOfferInfoDelegate(router: VideoListView): OfferInfoDelegate

    /*
     * Declared later, in the order their screens' providers were written; AppComponent implements
     * each of them (see there which are still missing).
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
    fun provideDsmlAnalyticsTracker(): AnalyticsTracker
    fun provideGenreRepository(): GenreRepository
    fun provideGetContentsUseCase(): GetContentsUseCase
    fun provideGetMyVideoMomentsMyCollectionUseCase(): GetMyVideoMomentsMyCollectionUseCase
    fun provideItemMarker(router: VideoListView): ItemMarker
    fun provideItemSource(): ItemSource
    fun provideKinomsTabView(): KinomsTabView
    fun provideMainPageSource(): MainPageSource
    fun provideMainPageView(router: VideoListView): MainPageView
    fun provideMessageView(router: VideoListView): MessageView
    fun provideMovieSearchSource(): MovieSearchSource
    fun provideOfferRepository(): OfferPurchaseRepository

    /** The offers' payment links (card payment), from the backend. */
    fun provideOfferLinkRepository(): StringRequest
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
     *   fun provideAppConfig(): AppConfig
     *   fun provideConnectDeviceViewModel(router: VideoListView): ConnectDeviceViewModel
     *   fun provideContentAnalytics(): ContentAnalytics
     *   fun provideDaoContent(): DaoContent
     *   fun provideGenreEventBus(): GenreEventBus
     *   fun provideGenreNavigator(router: VideoListView): GenreNavigator
     *   fun provideGenreQuizRepository(): GenreQuizRepository
     *   fun provideRecoveryPasswordViewModel(router: VideoListView): RecoveryPasswordViewModel
     *   fun provideRenderer(router: VideoListView): Renderer
     *   fun provideScreenContent(): ScreenContent
     */
}
