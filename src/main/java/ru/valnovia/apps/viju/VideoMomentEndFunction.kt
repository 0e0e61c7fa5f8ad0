/*
 * Function object bound to a receiver that forwards a video moment and position to
 * endPlayedVideoMoment.
 */
package ru.valnovia.apps.viju

class VideoMomentEndFunction(receiver: Any): AdaptedFunctionReference(2, receiver, MainViewModel::class.java, "endPlayedVideoMoment",
    "endPlayedVideoMoment(Lru/vellanix/apps/tv1000play/middleware/videomoment/model/UiVideoMoment;J)V", 0),
    (UiVideoMoment, Long) -> Unit {
    /**
     * The receiver must be a MainViewModel; it is cast on every call.
     */
    override fun invoke(moment: UiVideoMoment, position: Long) {
        (boundReceiver as MainViewModel).endPlayedVideoMoment(moment, position)
    }
}
