/*
 * Adapts a UiVideoMoment click action to take BindableListItem, throwing on others.
 */
package ru.valnovia.apps.viju

class ClickActionWrapper(val clickAction: (UiVideoMoment) -> Unit) : (BindableListItem) -> Unit {

    override fun invoke(it: BindableListItem) {
        clickAction(requireNotNull(it as? UiVideoMoment))
    }

}
