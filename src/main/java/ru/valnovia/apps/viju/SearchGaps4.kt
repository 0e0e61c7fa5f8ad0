package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The search field's watcher: each change of the text becomes the query, and a text that is not
 * blank is searched for.
 */
fun SearchTextWatcher(fragment: SearchFragment): TextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        with(fragment.searchViewModel) {
            query = text
            if (text.isNotBlank()) {
                loadContent(SearchAdditionParams(searchText = text))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * The search action of the keyboard: the query is typed in full, the keyboard goes away.
 */
class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.setSearchFocus(false)
            return true
        }
        return false
    }
}

/** Shows the results' skeleton while the search runs. */
class SearchLoadingCollector(private val fragment: SearchFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.showShimmer(isLoading)
    }
}
