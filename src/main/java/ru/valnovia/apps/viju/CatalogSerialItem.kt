/*
 * Parcelable catalog list item that wraps a serial. Its binding is the wrapped serial itself, used
 * as program content.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** UI-модель элемента каталога видеоконтента */
@Parcelize
data class CatalogSerialItem(
        private val video: UiSerial) : ViewBindingHolder<ProgramContent>, Parcelable {

    override fun createBinding(): ProgramContent {
        return video
    }

    override fun toString(): String = "UiCatalogSerial(video=$video)"
}
