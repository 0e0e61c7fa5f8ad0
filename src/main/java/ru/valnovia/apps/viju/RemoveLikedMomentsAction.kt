/*
 * Removes every LikedMomentItem from the fragment's adapter when invoked.
 */
package ru.valnovia.apps.viju

/**
 * Действие удаления из адаптера всех элементов [LikedMomentItem].
 */
class RemoveLikedMomentsAction(private val viewModel: SimilarContentFragment): (kotlin.Unit) -> Unit {

    override fun invoke(value: Unit) {
        // Filtering into a separate list first means adapter.items is not changed while it is
        // being iterated.
        val likedMoments = viewModel.adapter.items.filterIsInstance<LikedMomentItem>()
        for (item in likedMoments) {
            viewModel.adapter.removeItem(item)
        }
    }
}
