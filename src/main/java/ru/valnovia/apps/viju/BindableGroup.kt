package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingContentItemBinding

/**
 * The content cards of the quiz list: the content's poster, with the selection mark over it while
 * selected. A tap selects or deselects the content through [onSelected].
 */
internal class BindableGroup(
    private val imageLoader: ViewHolderFactory,
    private val onSelected: (UiQuiz, Boolean) -> Unit,
) : ViewBindingAdapterDelegate<QuizListItem, QuizOnboardingContentItemBinding>(
    QuizOnboardingContentItemBinding::class.java
) {

    override fun isForViewType(items: List<QuizListItem>, position: Int): Boolean =
        items[position] is UiQuizContent

    override fun onBindViewHolder(
        item: QuizListItem,
        position: Int,
        holder: BindingViewHolder<QuizListItem, QuizOnboardingContentItemBinding>
    ) {
        val content = (item as UiQuizContent).content
        with(holder.binding) {
            imageLoader.loadPoster(contentImage, content.poster, false, PlaceholderImageLoader(contentImage))
            selectedContainer.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            root.setOnClickListener(View.OnClickListener {
                onSelected(item, !item.isSelected)
                selectedContainer.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            })
        }
    }
}
