package ru.valnovia.apps.viju

internal class TextSetter3(
    private val holder: CurrentProgramHolder,
) : (String) -> Unit {
    /**
     * Nothing happens when the holder has no current program view.
     */
    override operator fun invoke(programTitle: String) {
        holder.currentProgramView?.text = programTitle
    }
}
