/*
 * Caches each video moment it receives, then reports its id and user flag to analytics.
 */
package ru.valnovia.apps.viju

class VideoMomentActionRef(private val receiver: TabContentItemViewModel) : (KinomItem) -> Unit {
    override fun invoke(videoMoment: KinomItem) {
        this.receiver.momentCache.put(videoMoment)
        this.receiver.analytics.trackVideoMoment(videoMoment.id, videoMoment.isUserVideoMoment)
    }
}
