/*
 * Pairs a name with optional special-request text, and can be put in Android bundles.
 */
package com.albevo.order_rate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentRate(
    val name: String,
    var specialRequest: String? = null,
) : Parcelable
