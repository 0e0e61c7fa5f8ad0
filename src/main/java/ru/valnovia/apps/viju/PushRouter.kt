package ru.valnovia.apps.viju

/**
 * The pushes' presenter (FeatureProvider builds it): drives [router] and keeps the push manager,
 * the production-build check and the factories of the screens and dialogs it opens.
 */
class PushRouter(
    val pushManager: PushManager,
    val isProdBuildProvider: Activatable,
    router: VideoListView,
    val screenFactory: RequestFactory,
    val dialogScreenFactory: SessionFactory,
) : BasePresenter<VideoListView>(router)
