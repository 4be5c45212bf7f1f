/*
 * Wraps a repository's review state: it exposes the state flow, forwards loads and edits the
 * loaded item list. Each edit acts only when the current value is ReviewStateData, and writes a
 * new copy with isInitial set to false through setState. In any other state an edit does nothing.
 */
package app.productreview.reviewable

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import com.obnerel.albevo.product_review.reviewable.data.ReviewableProductsRepository
import kotlinx.coroutines.flow.StateFlow
import review.ReviewState

class ReviewableProductsViewModel(
    private val repository: ReviewableProductsRepository
) {
    val reviewableProducts: StateFlow<ReviewState> = repository.state

    /**
     * False unless the state is loaded and holds at least one item.
     */
    fun hasReviewableProducts() = findLoadedState()?.items?.isNotEmpty() ?: false

    suspend fun loadFromSource(source: ReviewableProductsSource) {
        repository.loadItems(source)
    }

    fun removeItem(item: ReviewableProductItem) {
        val state = findLoadedState() ?: return
        // Removes every item with a matching itemId, duplicates included.
        val updatedList = state.items.filter { it.itemId != item.itemId }
        repository.setState(state.copy(items = updatedList, isInitial = false))
    }

    fun updateRating(item: ReviewableProductItem, rating: Rating) {
        val state = findLoadedState() ?: return
        val updatedList = state.items.toMutableList().apply {
            // Updates every item whose itemId matches; setState runs even if no rating changed.
            forEachIndexed { index, reviewableItem ->
                if (reviewableItem.itemId == item.itemId && reviewableItem.rating != rating) {
                    this[index] =
                        this[index].copy(rating = rating)
                }
            }
        }
        repository.setState(state.copy(items = updatedList, isInitial = false))
    }

    private fun findLoadedState() = repository.state.value as? ReviewState.ReviewStateData
}
