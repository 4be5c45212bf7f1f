/*
 * Supplies three adapter delegates for the reviews list, one for each ReviewsState subtype.
 * Reviews binds the customers-liked layout, Detail binds the rating summary and Summary binds one
 * review card. Each delegate creates a view binding once per holder and refreshes the views on
 * every bind. Review cards format the creation time against the current clock using the locale
 * given to the constructor.
 */
package com.calleria.merchantPage.presentation.merchantReviews.adapter

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.binding5.CustomersLikedBinding
import app.binding5.RatingSummaryBinding
import app.binding5.ReviewCardBinding
import res.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class MerchantReviewsListDelegate(private val currentLocale: Locale) {
    fun customersLikedDelegate(): AdapterDelegate<List<ReviewsState>> =
        adapterDelegate<ReviewsState.Reviews, ReviewsState>(R.layout.view_customers_liked) {
            bindCustomersLiked(this)
        }

    fun ratingAndReviewsDelegate(): AdapterDelegate<List<ReviewsState>> =
        adapterDelegate<ReviewsState.Detail, ReviewsState>(R.layout.view_rating_summary) {
            bindRatingAndReviews(this)
        }

    fun reviewsListDelegate(): AdapterDelegate<List<ReviewsState>> =
        adapterDelegate<ReviewsState.Summary, ReviewsState>(R.layout.view_holder_review_card) {
            bindReviews(this)
        }

    private fun bindCustomersLiked(holder: AdapterDelegateViewHolder<ReviewsState.Reviews>) {
        val binding = CustomersLikedBinding.bind(holder.itemView)
        holder.bind { updateCustomersLiked(binding, holder, it) }
    }

    private fun updateCustomersLiked(
        binding: CustomersLikedBinding,
        holder: AdapterDelegateViewHolder<ReviewsState.Reviews>,
        items: List<Any>
    ) {
        // setData runs only while the view has no child views, so binding the same holder again
        // leaves the content it already shows in place.
        if (binding.customersLikedView.childCount == 0) {
            binding.customersLikedView.setData(
                holder.item.reviews
            )
        }
    }

    private fun bindRatingAndReviews(holder: AdapterDelegateViewHolder<ReviewsState.Detail>) {
        val binding = RatingSummaryBinding.bind(holder.itemView)
        holder.bind { updateRatingAndReviews(binding, holder, it) }
    }

    private fun updateRatingAndReviews(
        binding: RatingSummaryBinding,
        holder: AdapterDelegateViewHolder<ReviewsState.Detail>,
        items: List<Any>
    ) {
        with(holder.item.detail) {
            // The same ratingValue drives both the text and the bar; for example, 4.5 shows as
            // "4.5" with four and a half stars.
            binding.titleText.text = ratingValue.toString()

            binding.ratingBar.rating = ratingValue

            // displayedTotalRatings fills the placeholder in the ratings_count string resource.
            binding.subtitleText.text = holder.getString(R.string.ratings_count, displayedTotalRatings)
        }
    }

    private fun bindReviews(holder: AdapterDelegateViewHolder<ReviewsState.Summary>) {
        val binding = ReviewCardBinding.bind(holder.itemView)
        holder.bind { updateReviews(holder, binding, it) }
    }

    private fun updateReviews(
        holder: AdapterDelegateViewHolder<ReviewsState.Summary>,
        binding: ReviewCardBinding,
        items: List<Any>
    ) {
        // The date is formatted before entering apply because formatReviewDate is a Context
        // extension, and holder.context supplies that Context.
        val reviewDate = holder.context.formatReviewDate(holder.item.summary.createdAt)

        holder.item.summary.apply {
            binding.commentText.text = feedback

            binding.titleText.text = holder.getString(R.string.review_posted_at, reviewDate)

            binding.ratingText.text = rating

            binding.dateText.text = this.customerName

            binding.tagsView.setData(reviewTags)

        }
    }

    // Relative time for reviews younger than a day, day and month for older ones
    private fun Context.formatReviewDate(dateString: String): String {
        // createdAt must match this exact pattern; SimpleDateFormat.parse throws ParseException
        // when the start of the string cannot be parsed.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", currentLocale)
        val lastCreatedAt = formatter.parse(dateString)

        // abs makes a timestamp in the future count the same as one equally far in the past. If
        // the parsed date were null, the difference would be measured from the epoch, so it lands
        // in the day branch and returns an empty string.
        val diffInMillis = abs(Date().time - (lastCreatedAt?.time ?: 0L))
        // Each step is an integer division, so every unit is truncated; for example, 119 seconds
        // is 1 minute.
        val diffInSeconds = diffInMillis / 1000
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60
        val diffInDays = diffInHours / 24

        // Only the largest non-zero unit is shown. For example, a gap of 5,400,000 ms gives 5400
        // s, 90 min, 1 h and 0 days, so the hour string is used with "1". Anything under one
        // minute falls through to the seconds string.
        return when {
            diffInDays > 0 -> {
                val dateFormat = SimpleDateFormat("d MMMM", currentLocale)
                lastCreatedAt?.let { dateFormat.format(it) } ?: ""
            }
            diffInHours > 0 -> getString(R.string.noti_hour_ago, diffInHours.toString())
            diffInMinutes > 0 -> getString(R.string.noti_minute_ago, diffInMinutes.toString())
            else -> getString(R.string.noti_second_ago, diffInSeconds.toString())
        }
    }
}
