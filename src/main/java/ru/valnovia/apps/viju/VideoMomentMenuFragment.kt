/*
 * Bottom sheet for the playback moment menu. The layout id goes to the base class, the view is
 * bound, and the remove button gets a SendClickListener that holds this fragment.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding.VideoMomentMenuBottomSheetBinding

/**
 * Фрагмент меню момента воспроизведения
 */
class VideoMomentMenuFragment : BottomSheetLayoutFragment(R.layout.video_moment_menu_bottom_sheet) {
    /**
     * CreateMethod.BIND binds an already existing view, so binding can be used only from
     * onViewCreated onward.
     */
    private val binding by viewBinding(VideoMomentMenuBottomSheetBinding::class.java, CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.removeButton.setOnClickListener(SendClickListener(this))
    }

    companion object
}
