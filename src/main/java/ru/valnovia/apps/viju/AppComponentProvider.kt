/*
 * Declares what an application-level dependency graph hands out. Most members return a Factory for
 * a screen, feature, data or player component, so callers build that component themselves. A few
 * members (marker, appSettings, appNavigator, appResources, analytics, appConfig, sessionManager,
 * userManager) return ready objects directly. The interface only fixes this shape, so the
 * implementation decides how long each object lives and whether it is shared.
 */
package ru.valnovia.apps.viju

/**
 * Provides application-wide dependencies and component factories.
 */
internal interface AppComponentProvider {
    /**
     * Because a factory is returned rather than a built component, each caller constructs its own
     * component and supplies its own inputs.
     */
    fun screenContractFactory(): ScreenContract.Factory

    fun playerDependenciesFactory(): PlayerDependencies.Factory

    fun appComponentsFactory(): AppComponents.Factory

    fun viewStateHolderFactory(): ViewStateHolder.Factory

    fun dataProviderFactory(): DataProvider.Factory

    fun analyticsEventsFactory(): AnalyticsEvents.Factory

    fun screenRouterFactory(): ScreenRouter.Factory

    fun navigatorProviderFactory(): NavigatorProvider.Factory

    fun screenDependenciesFactory(): ScreenDependencies.Factory

    fun renderableProviderFactory(): RenderableProvider.Factory

    fun featureComponentFactory(): FeatureComponent.Factory

    fun screenContentSourceFactory(): ScreenContentSource.Factory

    fun pageComponentFactory(): PageComponent.Factory

    fun supportFileComponentFactory(): SupportFileComponent.Factory

    fun dependenciesFactory(): Dependencies.Factory

    fun contentSourceFactory(): ContentSource.Factory

    fun routerHostFactory(): RouterHost.Factory

    fun viewStateComponentFactory(): ViewStateComponent.Factory

    fun navigationComponentFactory(): NavigationComponent.Factory

    fun appDependenciesFactory(): AppDependencies.Factory

    fun resourcesProviderFactory(): ResourcesProvider.Factory

    fun preferencesManagerFactory(): PreferencesManager.Factory

    fun featureToggleManagerFactory(): FeatureToggleManager.Factory

    /**
     * This member returns an instance rather than a factory, like the other non-factory members
     * further down.
     */
    fun marker(): Marker

    fun uriDataSourceFactory(): UriDataSource.Factory

    fun appDatabaseFactory(): AppDatabase.Factory

    fun scopedProviderFactory(): ScopedProvider.Factory

    /**
     * From here, settings, navigation, resources, analytics and configuration are returned as
     * objects, not built through factories.
     */
    fun appSettings(): AppSettings

    fun appNavigator(): AppNavigator

    fun appResources(): AppResources

    fun analytics(): Analytics

    fun appConfig(): AppConfig

    fun purchaseSourceFactory(): PurchaseSource.Factory

    fun playerContractFactory(): PlayerContract.Factory

    fun mainHolderFactory(): MainHolder.Factory

    fun paymentProblemsComponentFactory(): PaymentProblemsComponent.Factory

    /**
     * Session and user managers are also returned directly, but they sit among the factory
     * members, so the order of members does not group them by kind.
     */
    fun sessionManager(): SessionManager

    fun extraCallbacksFactory(): ExtraCallbacks.Factory

    fun screenStateSourceFactory(): ScreenStateSource.Factory

    fun queryHolderFactory(): QueryHolder.Factory

    fun itemSourceFactory(): ItemSource.Factory

    fun onboardingComponentFactory(): OnboardingComponent.Factory

    fun searchComponentFactory(): SearchComponent.Factory

    fun profileComponentFactory(): ProfileComponent.Factory

    fun catalogComponentFactory(): CatalogComponent.Factory

    fun downloadsComponentFactory(): DownloadsComponent.Factory

    fun userManager(): UserManager

    fun settingsComponentFactory(): SettingsComponent.Factory

    fun authComponentFactory(): AuthComponent.Factory

    /**
     * The component factories for player, auth, settings and the other features each start a
     * separate graph for that feature.
     */
    fun playerComponentFactory(): PlayerComponent.Factory
}
