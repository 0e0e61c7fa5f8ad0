package ru.valnovia.apps.viju

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.exoplayer2.NoSampleRenderer

/**
 * A renderer without a track (ExoPlayer enables it with every item) that reports the playback
 * position to [positionCallback] on the main thread, where the player is read: the position in
 * the stream and the device's elapsed time, both in milliseconds, at most every
 * [REPORT_INTERVAL_MS] and at once after a seek.
 */
class PositionRenderer(private val positionCallback: (Long, Long) -> Unit) : NoSampleRenderer() {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var offsetUs = 0L

    private var lastReportMs = Long.MIN_VALUE

    override fun getName(): String = "PositionRenderer"

    override fun onRendererOffsetChanged(offsetUs: Long) {
        this.offsetUs = offsetUs
    }

    override fun onPositionReset(positionUs: Long, joining: Boolean) {
        lastReportMs = Long.MIN_VALUE
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        val nowMs = SystemClock.elapsedRealtime()
        if (lastReportMs != Long.MIN_VALUE && nowMs - lastReportMs < REPORT_INTERVAL_MS) return
        lastReportMs = nowMs
        val positionMs = (positionUs - offsetUs) / 1000
        val elapsedMs = elapsedRealtimeUs / 1000
        mainHandler.post { positionCallback(positionMs, elapsedMs) }
    }

    override fun onDisabled() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val REPORT_INTERVAL_MS = 500L
    }
}
