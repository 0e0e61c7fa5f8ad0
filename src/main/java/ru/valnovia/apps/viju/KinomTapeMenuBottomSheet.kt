/*
 * A bottom sheet menu for the kinom tape. On view creation it reads the scale mode, content type
 * and portrait flag from its arguments and picks matching icons and texts, then wires the buttons.
 * Each action button posts one fragment result under REQUEST_KEY and closes the sheet, while
 * cancel closes it with no result. Arguments must be set before the view is created, since
 * requireArguments throws when they are absent.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomTapeMenuBottomSheetDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class KinomTapeMenuBottomSheet : BottomSheetLayoutFragment(R.layout.kinom_tape_menu_bottom_sheet_dialog) {

    private val binding by viewBinding(KinomTapeMenuBottomSheetDialogBinding::class.java, CreateMethod.BIND)
    /**
     * Read from the arguments under "is_portrait_key". It decides whether the scale button is
     * shown and which icon and text the rotate button gets.
     */
    private val isPortraitMode by argument<Boolean>("is_portrait_key")

    /**
     * Navigates to the url with an empty bundle, then closes the sheet.
     */
    private fun openLink(url: String) {
        val bundle = emptyBundle()

        navigateTo(url, bundle)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireArguments()) {
            // The stored int is used as an index into ScaleMode.values(). Bundle.getInt gives 0
            // for a missing key, which selects the first constant, and a number past the last
            // constant throws.
            val scaleModeData = getInt("resize_mode_key")
            val scaleMode = ScaleMode.values()[scaleModeData]
            val typeContentData = intOrZero(getInt("type_content_key"))
            // The content type is picked by index in the same way, so the stored value has to fall
            // inside ContentType.values().
            val typeContent = ContentType.values()[typeContentData]
            with(binding) {
                // Scaling is offered only in portrait; in landscape the button is hidden.
                buttonScaleKinom.isVisible = isPortraitMode
                // STRETCH gets the zoom-out icon and text, and every other mode gets zoom-in, so
                // the button offers the opposite of the current mode.
                scaleKinomIcon.setImageResource(
                    if (scaleMode == ScaleMode.STRETCH) {
                        R.drawable.ic_zoom_out_16
                    } else {
                        R.drawable.ic_zoom_in_16
                    }
                )
                scaleKinomText.text = requireContext().getString(
                    if (scaleMode == ScaleMode.STRETCH) {
                        R.string.kinoms_tape__zoom_out_picture
                    } else {
                        R.string.kinoms_tape__enlarge_image
                    }
                )
                // Portrait offers the horizontal view and landscape offers the vertical view, so
                // the icon and text always name the other orientation.
                rotateKinomIcon.setImageResource(
                    if (isPortraitMode) {
                        R.drawable.ic_outline_fullscreen_24
                    } else {
                        R.drawable.ic_outline_fullscreen_exit_24
                    }
                )
                rotateKinomText.text = requireContext().getString(
                    if (isPortraitMode) {
                        R.string.kinoms_tape__horizontal_view
                    } else {
                        R.string.kinoms_tape__vertical_view
                    }
                )

                // Only MOVIE gets the movie word. Every other content type gets the serial word.
                // The word is lowercased with defaultLocale before it goes into the watch
                // template.
                watchMovieText.text = getString(
                    R.string.kinoms_tape__watch,
                    getString(
                        when (typeContent) {
                            ContentType.MOVIE -> R.string.kinoms_tape__movie
                            else -> R.string.kinoms_tape__serial
                        }
                    ).lowercase(defaultLocale)
                )
                // The card text follows the same rule: MOVIE or everything else.
                cardMovieText.text = getString(
                    when (typeContent) {
                        ContentType.MOVIE -> R.string.kinoms_tape__card_movie
                        else -> R.string.kinoms_tape__card_serial
                    }
                )
            }
        }

        with(binding) {
            // Every action button builds the same kind of bundle: the MenuItem class name under
            // MENU_ITEM_KEY and the chosen item under ACTION_KEY. Only ACTION_KEY tells the
            // actions apart. The result is set first and the sheet is dismissed after it.
            buttonScaleKinom.setOnClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    putString(MENU_ITEM_KEY, MenuItem::class.java.name)
                    putParcelable(ACTION_KEY, MenuItem.RESIZE)
                })
                dismiss()
            }
            rotateKinomButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    putString(MENU_ITEM_KEY, MenuItem::class.java.name)
                    putParcelable(ACTION_KEY, MenuItem.ROTATION)
                })
                dismiss()
            }
            shareKinomButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    putString(MENU_ITEM_KEY, MenuItem::class.java.name)
                    putParcelable(ACTION_KEY, MenuItem.SHARE)
                })
                dismiss()
            }
            cardMovieButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    putString(MENU_ITEM_KEY, MenuItem::class.java.name)
                    putParcelable(ACTION_KEY, MenuItem.OPEN_CARD_OF_CONTENT)
                })
                dismiss()
            }
            watchMovieButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    putString(MENU_ITEM_KEY, MenuItem::class.java.name)
                    putParcelable(ACTION_KEY, MenuItem.WATCH_MOVIE)
                })
                dismiss()
            }
            // Cancel posts no result and only closes the sheet.
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
