package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.FullScreenVideoPlayerMenuItemLayoutBinding

/*
 * The pieces of the player's menu list (MenuListDialogFragment).
 */

/**
 * Reads the string argument [key]; the argument must be set.
 */
class StringArgumentAdapter(private val key: String) : (Bundle) -> String {
    override fun invoke(bundle: Bundle): String = requireNotNull(bundle.getString(key)) { "Argument $key is missing" }
}

/**
 * The menu items' adapter delegate and their selection. [selectedItems] holds the selected items
 * by their hash code. A click in a multi-select menu toggles the item; in a single-select menu it
 * selects the item alone and hands it to [onItemClick].
 */
class PlayerMenuAdapter(
    val isMultiSelect: Boolean,
    @JvmField val selectedItems: LinkedHashMap<Int, PlayerMenuItem>,
    @JvmField val onItemClick: (PlayerMenuItem) -> Unit,
) : AdapterDelegate<List<Any?>>() {

    /** [isMultiSelect] as the Java click listener reads it. */
    @JvmField
    val multiSelect: Boolean = isMultiSelect

    /** The most items a multi-select menu lets be selected: no limit. */
    @JvmField
    val maxSelection: Int = Int.MAX_VALUE

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is PlayerMenuItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(FullScreenVideoPlayerMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as PlayerMenuItem
        val view = (holder as Holder).binding.itemView
        view.setNameText(item.title)
        view.setSelectedNameText(item.value)
        view.setNameIcon(R.drawable.ic_menu_item_check)
        // Only a checkable item shows the mark, and only while it is selected.
        view.setVisibilityNameIcon(if (item.checkable && item.hashCode() in selectedItems) View.VISIBLE else View.INVISIBLE)
        view.setOnClickListener {
            val key = item.hashCode()
            if (isMultiSelect) {
                if (selectedItems.remove(key) == null) selectedItems[key] = item
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                selectedItems.clear()
                selectedItems[key] = item
                onItemClick(item)
            }
        }
    }

    class Holder(val binding: FullScreenVideoPlayerMenuItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * The menu items' adapter delegate.
 */
typealias MenuItemDelegate = PlayerMenuAdapter

/**
 * The menu items' adapter delegate, as the menu dialog builds it.
 */
typealias MenuState = PlayerMenuAdapter

/**
 * A pick in a single-select menu: the picked item is sent as the menu's result and the menu
 * closes.
 */
class ReloadDataOnTransitionFinished(private val fragment: MenuListDialogFragment) : (PlayerMenuItem) -> Unit {
    override fun invoke(item: PlayerMenuItem) {
        fragment.sendMenuResult(listOf(item))
        fragment.dismiss()
    }
}

/**
 * The cancel button: closes the menu.
 */
class SetAlarmClickListener(private val fragment: MenuListDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}

/**
 * Fills the menu's adapter: the menu item delegate and the items.
 */
internal typealias MenuAdapterConfig = DelegateAdapterBuilder

/**
 * A new delegates adapter set up by [config].
 */
internal fun <T> buildAdapter(config: (AdapterDelegatesAdapter<T>) -> Unit): AdapterDelegatesAdapter<T> =
    AdapterDelegatesAdapter<T>().also(config)
