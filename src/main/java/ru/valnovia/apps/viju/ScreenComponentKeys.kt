package ru.valnovia.apps.viju

/*
 * Screen components under the registry keys they are registered with in the application, and the
 * member names the screens read, handed on to the members the key declares.
 */

/** Main page: registered as ScreenDependencies. */
typealias MainComponent = ScreenDependencies

val ScreenDependencies.viewModel: MainViewModel
    get() = videoMoments

/** Bottom-navigation shell: registered as PlayerContract. */
typealias TabComponent = PlayerContract

val PlayerContract.playerState get() = getPlayerState()
val PlayerContract.playerControls get() = getPlayerControls()
val PlayerContract.playerSettings get() = getPlayerSettings()
val PlayerContract.playlist get() = getPlaylist()

/** Movie / serial card: registered as AppComponent3. */
typealias CardMovieComponent = AppComponent3

fun AppComponent3.getNavigator() = navigator()
fun AppComponent3.getPreviewImage() = previewImage
fun AppComponent3.getResourcesProvider() = resourcesProvider
fun AppComponent3.getViewModelBuilder() = viewModel

/** Support chat: registered as ScreenStateSource. */
typealias SupportChatComponent = ScreenStateSource

val ScreenStateSource.state get() = getState()

/** Onboarding quiz content step: registered as Dependencies. */
typealias QuizOnboardingContentComponent = Dependencies

fun Dependencies.imageLoader() = getImageLoader()
internal fun Dependencies.viewModel() = getNavigation()

/** One tab of the search results: registered as PlayerDependencies. */
typealias TabContentItemComponent = PlayerDependencies

val PlayerDependencies.momentRepository get() = getMomentRepository()
val PlayerDependencies.resourcesProvider get() = getStreamSource()
val PlayerDependencies.validator get() = getClock()
val PlayerDependencies.viewModelFactory get() = getPlaybackState()

/** Catalog filter: registered as ContentSource. */
typealias CatalogFilterComponent = ContentSource

fun ContentSource.resourcesProvider() = meta
fun ContentSource.viewModelFactory() = source

/** Change phone / e-mail: registered as ItemSource3. */
typealias ChangePhoneComponent = ItemSource3

fun ItemSource3.viewModel() = getSource()

/** Selectable filter: registered as ItemSource2. */
typealias SelectableFilterComponent = ItemSource2

fun ItemSource2.viewModelProvider() = getFlow()

/** Catalog: registered as AppComponent4 and under its own key. */
interface CatalogComponent : AppComponent4 {

    interface Factory
}

val AppComponent4.viewModelProducer get() = getNavigator()
val AppComponent4.resourceUtils get() = getRepository()
val AppComponent4.long2LongDurationFormatter get() = getAnalytics()

/** Subscription success: registered as MainHolder. */
typealias SubscriptionSuccessComponent = MainHolder

internal fun MainHolder.viewModelFactory() = source

/** Subscription info: registered as HasViewState. */
typealias SubscriptionViewModelComponent = HasViewState

fun HasViewState.viewModelProvider() = state

/** Password entry: registered as PurchaseSource. */
typealias PasswordComponent = PurchaseSource

val PurchaseSource.purchaseState get() = getPurchaseState()

/** Season / episode selection: registered as AppDependencies. */
typealias SeasonInjector = AppDependencies

val AppDependencies.imageLoader get() = requireNotNull(getImageLoader())
val AppDependencies.resourcesProvider get() = requireNotNull(getResourcesProvider())
val AppDependencies.viewModelProvider get() = requireNotNull(getAppConfig())

/** Payment method (PaymentMethodFragment): registered as Navigable. Offer info has its own OfferInfoComponent. */

/** Starts the store's purchase flow for [sku] (SubscribeLambda): onSuccess gets the purchases it made. */
fun Navigable.subscribe(
    activity: android.app.Activity,
    sku: String,
    onSuccess: (List<Any?>) -> Unit,
    onError: (Throwable) -> Unit,
) = viewModel.purchaseSubscription(activity, sku, onSuccess, onError)
fun Navigable.viewModelCreator() = router

/** New password screen and login: registered under their own names. */
val ScreenRouter.navigator get() = getNavigator()
