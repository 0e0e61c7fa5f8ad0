/*
 * Callback that writes each received string into the login fragment's title text view.
 */
package ru.valnovia.apps.viju

class TitleTextSetter4(private val fragment: LoginFragment) : (String) -> Unit {
 override fun invoke(it: String) {
  fragment.binding.titleText.text = it
 }
}
