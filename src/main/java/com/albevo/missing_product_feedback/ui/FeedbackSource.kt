/*
 * Names where a missing-product report was opened from; each case is parcelable and returns its
 * label from toString, with Category using its given name.
 */
package com.albevo.missing_product_feedback.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FeedbackSource(private val label: String) : Parcelable {
    @Parcelize
    object GeneralSearch : FeedbackSource("general search")

    @Parcelize
    object MerchantSearch : FeedbackSource("merchant search")

    @Parcelize
    class Category(private val name: String) : FeedbackSource(name)

    override fun toString() = label
}
