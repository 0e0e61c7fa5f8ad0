package ru.valnovia.apps.viju

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.text.TextRenderer

/** ExoPlayer's text output, as the player's renderers factories name it. */
typealias RendererOutput = TextOutput

/** ExoPlayer's renderer. */
typealias MediaRenderer = Renderer

/** ExoPlayer's text renderer, which hands the subtitles to its output on the output looper. */
typealias OutputRenderer = TextRenderer

/**
 * ExoPlayer's default renderers, whose text renderers are built by [buildOutputRenderers]: a
 * subclass adds its own renderers there beside the text renderer.
 */
open class AnalyticsPipelineFactory(context: Context) : DefaultRenderersFactory(context) {

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        buildOutputRenderers(context, output, outputLooper, extensionRendererMode, out)
    }

    protected open fun buildOutputRenderers(
        context: Context,
        output: RendererOutput,
        outputLooper: Looper,
        rendererClass: Int,
        listener: ArrayList<MediaRenderer>
    ) {
        super.buildTextRenderers(context, output, outputLooper, rendererClass, listener)
    }
}
