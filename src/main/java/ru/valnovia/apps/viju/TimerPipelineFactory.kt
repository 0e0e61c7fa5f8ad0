/*
 * Pipeline factory that appends an OutputRenderer running on the given looper, followed by a
 * PositionRenderer that reports through positionCallback, to the renderer list.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Looper

class TimerPipelineFactory(context: Context, val positionCallback: (Long, Long) -> Unit) : AnalyticsPipelineFactory(context) {

    override fun buildOutputRenderers(
        context: Context,
        output: RendererOutput,
        outputLooper: Looper,
        rendererClass: Int,
        listener: ArrayList<MediaRenderer>
    ) {
        listener.add(OutputRenderer(output, outputLooper))
        listener.add(PositionRenderer(positionCallback))
    }
}
