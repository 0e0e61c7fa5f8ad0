/*
 * Lets listeners be written as two short abstract methods. The default onLoadFailed and
 * onResourceReady forward every argument, in order, to a and b and return their results.
 */
package ru.valnovia.apps.viju

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Glide's request target. */
typealias pc4<T> = Target<T>

/**
 * Glide's [RequestListener] under its short method names: [a] = onLoadFailed, [b] =
 * onResourceReady.
 */
interface zg3<T> : RequestListener<T> {
    fun a(p1: GlideException?, p2: Any?, p3: pc4<T>, p4: Boolean): Boolean

    fun b(T: T, p2: Any?, p3: pc4<T>, p4: DataSource, p5: Boolean): Boolean

    // Glide treats a true result as handled and then does not pass the failure on to the target.
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean =
        a(e, model, target, isFirstResource)

    override fun onResourceReady(
        resource: T,
        model: Any?,
        target: Target<T>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = b(resource, model, target, dataSource, isFirstResource)
}
