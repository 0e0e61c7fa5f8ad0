/*
 * A menu item whose factory builds a new KinomTapeMenuBottomSheet on each call, with its settings
 * stored in the fragment arguments.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class TapeMenuBottomSheet(
    private val isPortrait: Boolean,
    private val resizeMode: ScaleMode,
    private val typeContent: ContentType
) : TapeMenuItem {

    override val tag = "KinomTapeMenuBottomSheetDialog"

    /**
     * The enums travel as ordinals, so reordering ScaleMode or ContentType constants changes what
     * the sheet reads back.
     */
    override val factory = {
        val fragment = KinomTapeMenuBottomSheet()
        fragment.arguments = bundleOf(
            "is_portrait_key" to isPortrait,
            "resize_mode_key" to resizeMode.ordinal,
            "type_content_key" to typeContent.ordinal
        )
        fragment
    }
}
