/*
 * Sends each submitted tag list through converter.showTags and passes the result to the target's
 * updateVideo.
 */
package ru.valnovia.apps.viju

internal class ForwardingListDelegate(
    target: VideoListView,
    private val converter: RequestFactory
) : ListDelegateBase(target, converter), ListDelegate {
    /**
     * Kept as its own field so submitList can reach the target passed to the base class.
     */
    private val target = target
    override fun submitList(list: List<String>) {
        target.updateVideo(converter.showTags(list))
    }

}
