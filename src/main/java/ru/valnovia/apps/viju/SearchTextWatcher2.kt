/*
 * Filters the search fragment's items as the user types and acts only after the text has changed.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher2(val host: FilterSearchFragment) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val fragment = host
        val viewModel = fragment.viewModel
        val s = editable.toString()
        viewModel.queryNotEmpty.setValue(s.length > 0)
        // A non-empty query keeps only SelectableFilterItem entries whose name contains it,
        // compared case-insensitively under AppLocale. An empty query restores all items,
        // including other types.
        val list = if (s.length > 0) {
            viewModel.allItems.filterIsInstance<SelectableFilterItem>().filter { item ->
                item
                    .name.lowercase(AppLocale.locale)
                    .contains(s.lowercase(AppLocale.locale))
            }
        } else {
            viewModel.allItems
        }
        viewModel.filteredItems.setValue(list)
    }
}
