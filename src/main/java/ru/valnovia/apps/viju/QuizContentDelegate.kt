package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingContentItemBinding

/**
 * An adapter delegate whose rows are [BindingViewHolder]s, which hand their bound item to the Java
 * click listeners as the type these expect.
 */
abstract class BindingAdapter<T, VB : ViewBinding>(bindingClass: Class<VB>) :
    ViewBindingAdapterDelegate<T, VB>(bindingClass) {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBindingAdapterDelegate.BindingViewHolder<T, VB> =
        BindingAdapter.BindingViewHolder(inflateBinding(inflater, parent))

    open class BindingViewHolder<T, VB : ViewBinding>(binding: VB) :
        ViewBindingAdapterDelegate.BindingViewHolder<T, VB>(binding, {}) {

        @Suppress("UNCHECKED_CAST")
        fun <R> getItemAs(): R = item as R
    }
}

/**
 * The content cards of the quiz list: the content's poster, with the selection mark over it while
 * selected. A tap selects or deselects the content (ContentClickListener) and tells
 * [onSelectionChanged].
 */
open class QuizContentDelegate(
    private val imageLoader: ViewHolderFactory,
    @JvmField val onSelectionChanged: (UiQuizContent, Boolean) -> Unit,
) : BindingAdapter<QuizListItem, QuizOnboardingContentItemBinding>(QuizOnboardingContentItemBinding::class.java) {

    override fun isForViewType(items: List<QuizListItem>, position: Int): Boolean =
        items[position] is UiQuizContent

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBindingAdapterDelegate.BindingViewHolder<QuizListItem, QuizOnboardingContentItemBinding> =
        (super.createViewHolder(inflater, parent) as BindingAdapter.BindingViewHolder).apply {
            with(binding) {
                root.setOnClickListener(ContentClickListener(this@apply, this@QuizContentDelegate, this, parent))
            }
        }

    override fun onBindViewHolder(
        item: QuizListItem,
        position: Int,
        holder: ViewBindingAdapterDelegate.BindingViewHolder<QuizListItem, QuizOnboardingContentItemBinding>
    ) {
        val content = (item as UiQuizContent).content
        with(holder.binding) {
            imageLoader.loadPoster(contentImage, content.poster, false, PlaceholderImageLoader(contentImage))
            selectedContainer.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        }
    }
}

/** The quiz's content cards under the name the content step's screen gives them. */
typealias BindableGroup = QuizContentDelegate
