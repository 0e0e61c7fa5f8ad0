/*
 * Bottom-sheet dialog that offers three attachment sources: gallery, camera and storage. It
 * inflates its layout into the owning fragment's view hierarchy. It gives each button a listener
 * tagged with a source index and opens fully expanded.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class AttachmentDialog(val fragment: BaseDialogFragment, theme: Int) :
    BottomSheetDialog(fragment.requireContext(), theme) {
    init {
        // The fragment's view must exist and be a ViewGroup when the dialog is built, or the cast
        // throws.
        val viewHolder = inflateItem(
            layoutInflater,
            fragment.view as ViewGroup,
            R.layout.usedesk_dialog_attachment,
            theme,
            ::AttachmentViewHolder,
        )
        setContentView(viewHolder.itemView)
        // The index passed to each listener tells the sources apart: 0 for gallery, 1 for camera
        // and 2 for storage.
        viewHolder.galleryButton.setOnClickListener(
            AttachmentClickListener(
                this,
                0
            )
        )
        viewHolder.cameraButton.setOnClickListener(
            AttachmentClickListener(
                this,
                1
            )
        )
        viewHolder.storageButton.setOnClickListener(
            AttachmentClickListener(
                this,
                2
            )
        )
        // The sheet container is the item view's parent; forcing STATE_EXPANDED shows all three
        // options without a drag.
        BottomSheetBehavior.from(viewHolder.itemView.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    class AttachmentViewHolder(view: View, i: Int) : RecyclerViewHolder(view, i) {
        val galleryButton: View = view.findViewById(R.id.l_gallery)
        val cameraButton: View = view.findViewById(R.id.l_camera)
        val storageButton: View = view.findViewById(R.id.l_storage)
    }
}
