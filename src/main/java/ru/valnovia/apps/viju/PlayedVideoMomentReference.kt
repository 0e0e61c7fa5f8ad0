/*
 * Function reference bound to a receiver that forwards each video moment to
 * MainViewModel.playedVideoMoment.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.AdaptedFunctionReference as FunctionReferenceImpl

internal class PlayedVideoMomentReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainViewModel::class.java,
        "playedVideoMoment",
        "playedVideoMoment(Lru/vellanix/apps/tv1000play/middleware/videomoment/model/UiVideoMoment;)V",
        0
    ),
    (UiVideoMoment) -> Unit {
        /**
         * Throws ClassCastException unless the receiver is a MainViewModel.
         */
        override fun invoke(p0: UiVideoMoment) {
            (receiver as MainViewModel).playedVideoMoment(p0)
        }
    }
