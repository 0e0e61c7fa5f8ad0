package ru.valnovia.apps.viju

/**
 * The links' presenter (ServiceFactory2 builds it): drives [router] and keeps the provider of the
 * links it opens.
 */
class LinkRouter(router: VideoListView, val linkProvider: LinkProvider) : BasePresenter<VideoListView>(router)
