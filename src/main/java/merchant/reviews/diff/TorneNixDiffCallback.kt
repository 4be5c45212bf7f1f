package merchant.reviews.diff

import androidx.recyclerview.widget.DiffUtil
import com.calleria.merchantPage.presentation.merchantReviews.adapter.ReviewsState

/**
 * Review items are matched by kind only: Reviews to Reviews, Summary to Summary.
 */
internal class TorneNixDiffCallback : DiffUtil.ItemCallback<ReviewsState>() {

    override fun areItemsTheSame(oldItem: ReviewsState, newItem: ReviewsState): Boolean {
        return (oldItem is ReviewsState.Reviews && newItem is ReviewsState.Reviews) ||
                (oldItem is ReviewsState.Summary && newItem is ReviewsState.Summary)
    }

    /**
     * Contents compare by equality, so a change inside an item of the same kind is reported
     * as changed.
     */
    override fun areContentsTheSame(oldItem: ReviewsState, newItem: ReviewsState): Boolean {
        return oldItem == newItem
    }
}
