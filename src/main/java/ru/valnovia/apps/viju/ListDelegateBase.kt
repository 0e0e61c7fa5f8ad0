package ru.valnovia.apps.viju

/** Takes a list of tags for a video list view (ForwardingListDelegate). */
internal interface ListDelegate {
    fun submitList(list: List<String>)
}

/**
 * A tag list handler over a video list view and the request factory that turns the tags into the
 * view's screen.
 */
internal abstract class ListDelegateBase(
    view: VideoListView,
    requests: RequestFactory,
) {
    abstract fun submitList(list: List<String>)
}
