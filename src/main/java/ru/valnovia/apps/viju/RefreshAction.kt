/*
 * A no-argument callback that enqueues the builder's creator each time it is invoked.
 */
package ru.valnovia.apps.viju

class RefreshAction(val builder: ImageLoadBuilder<Any?>): (() -> Unit) {
    override fun invoke() {
        builder.creator.enqueue()
    }
}
