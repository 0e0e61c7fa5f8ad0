/*
 * A callback that sets the recovery password screen's title to each value it receives.
 */
package ru.valnovia.apps.viju

class TitleTextSetter(private val owner: RecoveryPasswordFragment) : Function1<String, Unit> {

    override fun invoke(value: String) {
        owner.binding.apply {
            title.text = value
        }
    }
}
