/*
 * Ignores the value it receives and shows a new video-moment menu bottom sheet on the fragment's
 * parent fragment manager under a fixed tag.
 */
package ru.valnovia.apps.viju

internal class VideoMomentSheetOpener(private val fragment: TabItemFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        VideoMomentMenuFragment()
        .show(fragment.getParentFragmentManager(), "VideoMomentBottomSheet")
    }
}
