/*
 * Shows the offline form topics as a single-choice checkbox list and attaches itself to the given
 * RecyclerView on construction. It observes the chat view model's old and new model pairs. When
 * the selected title or the topic list changes, it swaps in the new items and title and dispatches
 * a DiffUtil result, so only changed rows rebind. Binding marks the row whose text equals the
 * selected title and gives each row a click action for its topic.
 */
package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.usedesk.chat_gui.chat.offlineformselector.OfflineFormSelectorPage
import androidx.lifecycle.LifecycleOwner

class OfflineFormSelectorAdapter(
    recyclerView: RecyclerView,
    attrs: OfflineFormSelectorPage.a,
    val viewModel: ru.usedesk.chat_gui.chat.offlineform.a,
    owner: LifecycleOwner
) : RecyclerView.Adapter<OfflineFormSelectorAdapter.CheckboxViewHolder>() {

    val checkboxAttr = attrs.b.f(ru.valnovia.apps.viju.R.attr.usedesk_chat_screen_offline_form_selector_checkbox)
    var items = emptyList<String>()
    var selectedTitle = ""

    init {
        val context = recyclerView.context

        recyclerView.run {
            setLayoutManager(LinearLayoutManager(context))
            this.setAdapter(this@OfflineFormSelectorAdapter)
        }

        viewModel.c_3.b(owner) { oldModel: ru.usedesk.chat_gui.chat.offlineform.a.a_2?, newModel: ru.usedesk.chat_gui.chat.offlineform.a.a_2 ->
            if (!(oldModel?.c == newModel.c && oldModel?.b_3?.topics == newModel.b_3?.topics)) {
                val oldState = items
                val newState = newModel.b_3?.topics ?: emptyList()
                val oldTitle = selectedTitle
                val newTitle = newModel.c

                // The fields are replaced before the diff is dispatched, because rebinding reads
                // items and selectedTitle.
                items = newState
                selectedTitle = newTitle

                DiffUtil.calculateDiff(
                    OfflineFormSelectorDiffCallback(

                        oldState, newState, oldTitle, newTitle
                )
            ).dispatchUpdatesTo(this)
        }
    }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        return inflateItem(
            parent,
            R.layout.usedesk_item_field_checkbox,
            checkboxAttr
    ) { rootView ->
        CheckboxItem.Binding(rootView)
    }.let {
        CheckboxViewHolder(it)
    }
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        val item = items[position]

        holder.checkboxItem.run {
            binding.tvTitle.setText(item)

            // Selection is by text equality, so duplicate topic names would all show as checked.
            val isChecked = item == selectedTitle

            binding.ivChecked.setImageResource(
                if (isChecked) {
                    checkedIconId
                } else {
                    uncheckedIconId
                }
        )

            val onClickListener = TopicClickAction(this@OfflineFormSelectorAdapter, item)

            binding.clickableItem.setOnClickListener { onClickListener() }
    }
    }

    inner class CheckboxViewHolder(binding: CheckboxItem.Binding) : RecyclerView.ViewHolder(binding.rootView){
        val checkboxItem = CheckboxItem(binding)
    }
}
