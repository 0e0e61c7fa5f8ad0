/*
 * Describes a view with a settable, nullable scale mode and an enabled flag.
 */
package ru.valnovia.apps.viju

interface ResizableView {
    var resizeMode: ScaleMode?
    var isEnabled: Boolean
}
