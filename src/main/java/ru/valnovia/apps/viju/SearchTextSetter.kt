/*
 * A callback that puts the given string into the info text view of the password fragment's
 * binding.
 */
package ru.valnovia.apps.viju

class SearchTextSetter(private val fragment: SetNewPasswordFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.info.text = it
    }
}
