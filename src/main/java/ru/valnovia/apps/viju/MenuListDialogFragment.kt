/*
 * Shows a bottom sheet list of player menu items that are passed in through the arguments.
 * Selections are tracked in a lazily built MenuState, which starts from the items already checked.
 * Results go back through setFragmentResult under the caller's requestKey, with the chosen items
 * stored as a parcelable list. In multi-select mode the current selection is sent when the sheet
 * is dismissed.
 */
package ru.valnovia.apps.viju

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.FullScreenVideoPlayerMenuListLayoutBinding
import ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx.FragmentArgumentProperty

class MenuListDialogFragment() : BottomSheetLayoutFragment(R.layout.full_screen_video_player_menu_list_layout) {
    
	private val binding: FullScreenVideoPlayerMenuListLayoutBinding by viewBinding(
        FullScreenVideoPlayerMenuListLayoutBinding::class.java,
        CreateMethod.BIND
    )
    private val isMultiSelect: Boolean by booleanArgument(this, IS_MULTISELECT_KEY)
    internal val menuList: List<PlayerMenuItem> by parcelableListArgument(this, MENU_REQUEST_KEY)
    private val requestKey: String by FragmentArgumentProperty(StringArgumentAdapter(REQUEST_KEY))
    /**
     * Built on the first access and reused afterwards. For example, items A (checked), B and C
     * (checked) give a map holding A and C in menu order. Two items with equal hash codes would
     * share one entry.
     */
    internal val menuState by lazy {
        val multiSelect = isMultiSelect
        val menuList = menuList
        // Items that are already checked start out selected, keyed by their hash code
        val selectedMap = LinkedHashMap<Int, PlayerMenuItem>()
        for (item in menuList) {
            if (item.checked) {
                val key = item.hashCode()
                selectedMap.put(key, item)
            }
        }
        MenuState(
            isMultiSelect = multiSelect,
            selectedItems = selectedMap,
            onItemClick = ReloadDataOnTransitionFinished(this)
        )
    }

    /**
     * Posts the selection under the requestKey supplied by the caller. Inside the bundle, the list
     * is stored under REQUEST_KEY.
     */
    fun sendMenuResult(selectedItems: List<PlayerMenuItem>) {
        val key = requestKey
        val bundle = bundleOf()
        bundle.putParcelableArrayList(REQUEST_KEY, selectedItems.toArrayList())
        setFragmentResult(key, bundle)
    }

    /**
     * Single-select menus send nothing on dismiss. Multi-select menus always send their selection,
     * even an empty one, in map insertion order.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isMultiSelect) return
        val selectedItems = menuState.selectedItems.toList().map { pair -> pair.second }
        sendMenuResult(selectedItems)
    }

    /**
     * The adapter's config gets this fragment, so item clicks can use menuState and
     * sendMenuResult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.setAdapter(buildAdapter(MenuAdapterConfig(this@MenuListDialogFragment)))
            cancel.setOnClickListener(SetAlarmClickListener(this@MenuListDialogFragment))
        }
    }

    companion object {
        private const val MENU_REQUEST_KEY = "menu_request_key"
        private const val IS_MULTISELECT_KEY = "is_multiselect_key"
        private const val REQUEST_KEY = "request_key"
    }
}
