/*
 * Switches a tape holder's two progress views in opposite directions from one loading flag.
 */
package ru.valnovia.apps.viju

class KinomsTapeProgressUpdater(
    private val holder: KinomsTapeAdapterDelegate.KinomsTapeViewHolder
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        holder.binding.apply {
            indeterminateProgressKinom.switchTo(loading, gone = true)
            progressWatchKinom.switchTo(!loading, gone = true)
        }
    }
}
