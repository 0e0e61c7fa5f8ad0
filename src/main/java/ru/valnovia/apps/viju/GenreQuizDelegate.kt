/*
 * Binds the quiz's genre rows in a delegate-based list adapter. isForViewType claims the positions
 * that hold a UiQuizGenre. onBindViewHolder fills the row and sets a click listener that asks
 * onSelected to flip the selection, then shows the item's resulting flag.
 */
package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingGenreItemBinding

/**
 * The genre rows of the quiz list: the genre's icon and name, marked while selected. A tap selects
 * or deselects the genre through [onSelected].
 */
internal class GenreQuizDelegate(
    private val imageLoader: ImageLoader,
    private val resourcesProvider: ResourcesProvider,
    private val onSelected: TwoArgFunction<QuizItem, Boolean, Unit>,
) : ViewBindingAdapterDelegate<QuizListItem, QuizOnboardingGenreItemBinding>(
    QuizOnboardingGenreItemBinding::class.java
) {

    override fun isForViewType(items: List<QuizListItem>, position: Int): Boolean =
        items[position] is UiQuizGenre

    override fun onBindViewHolder(
        item: QuizListItem,
        position: Int,
        holder: BindingViewHolder<QuizListItem, QuizOnboardingGenreItemBinding>
    ) {
        // The cast relies on isForViewType routing only UiQuizGenre items here.
        val genre = (item as UiQuizGenre).genre
        with(holder.binding) {
            name.text = genre.title
            imageLoader.bindImage(icon, genre.image)
            root.isSelected = item.isSelected
            // The listener is replaced on every bind, so a recycled row acts on its current item.
            root.setOnClickListener(View.OnClickListener {
                onSelected.invoke(item, !item.isSelected)
                // Reads the flag back after the callback, so the row reflects whatever state
                // onSelected left.
                root.isSelected = item.isSelected
            })
        }
    }
}
