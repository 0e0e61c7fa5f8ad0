/*
 * Chooses which main-screen tab to show at launch, based on its launch parameters. It also
 * publishes the screen's title and path as one text event. A deep-link launch resets the content
 * loader and maps the default tab item's name to a MainView.Tab for the navigator. Any other
 * launch hands the user to the router and starts loading.
 */
package ru.valnovia.apps.viju

/** Контроллер выбора вкладки главного экрана */
class MainTabsController(
        private val params: LaunchParams,
        private val contentLoader: ContentLoader,
        private val tabNavigator: MainView,
        private val router: UserDelegate,
        val tabItems: List<TabItem>,
) : ViewModelOwner() {

    /**
     * The event is posted once, at construction, before any collector of tabsFlow can subscribe.
     */
    private val mutableTabs: EventFlow<AuthSuccessText> = createChannel<AuthSuccessText>().also { it.post(AuthSuccessText(params.title, params.path)) }
    val tabsFlow: ListFlow<AuthSuccessText> = mutableTabs.catch()

    fun selectDefaultTab() {
        if (params.fromDeepLink) {
            // The reset happens before the tab is chosen, even when no tab can be found.
            contentLoader.reset()
            (tabItems.firstOrNull { it.isDefault } ?: tabItems.firstOrNull())?.tabName?.let { tabName ->
                when (tabName) {
                    "MAIN" -> MainView.Tab.MAIN
                    "KINOM" -> MainView.Tab.KINOM
                    "CATALOG" -> MainView.Tab.CATALOG
                    "TV_CHANNELS" -> MainView.Tab.TV_CHANNELS
                    "MY_COLLECTION"-> MainView.Tab.MY_COLLECTION
                    else -> error("Current main tab [$tabName] not support!")
                }
            }?.let {
                // Reached only when tabItems is non-empty. If no item is marked default, the first
                // item's name is used. A name outside the five listed ones throws
                // IllegalStateException via error().
                tabNavigator.showTab(it)
            }
        } else {
            // On a non-deep-link launch, source may be null and is passed on as is. Loading starts
            // only after the user is set.
            router.setUser(params.source)
            contentLoader.load()
        }
    }

    /**
     * Back on the success screen finishes it as the enter button does.
     */
    fun onBackPressed() {
        selectDefaultTab()
    }

    /**
     * The success screen's texts (caption and description), once.
     */
    val state: ListFlow<AuthSuccessText> get() = tabsFlow

    class LaunchParams(
            val source: UiUser?,
            val title: String,
            val path: String,
            val fromDeepLink: Boolean)
}
