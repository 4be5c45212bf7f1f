/*
 * One selectable tag. Selection sets store and compare its tagId.
 */
package com.calleria.merchant.presentation.marketplace.tags.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagData(
  val tagId: String,
  val name: String,
) : Parcelable
