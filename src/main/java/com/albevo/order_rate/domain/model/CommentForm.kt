/*
 * Holds the comment text that the add-comment sheet submits, and can be put in Android bundles.
 */
package com.albevo.order_rate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentForm(
    var commentForm: String = "",
) : Parcelable
