package ru.valnovia.apps.viju

/**
 * The settings' presenter (ServiceFactory2 builds it): drives [router] and keeps the screen
 * factory it opens screens from.
 */
class SettingsRouter(router: VideoListView, val screenFactory: RequestFactory) : BasePresenter<VideoListView>(router)
