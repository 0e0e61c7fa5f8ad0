/*
 * A one-argument function that forwards each title string to `TitleContainerView.setTitle`.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.ui.widgets.TitleContainerView

class TitleSetterFunction(val titleView: TitleContainerView) :
    OneArgFunction<String, Unit> {
    override operator fun invoke(title: String) {
        titleView.setTitle(title)
    }
}
