/*
 * The confirmed tag ids, paired with the fast filter id the screen was opened from.
 */
package com.calleria.merchant.presentation.marketplace.tags.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsSelectionResult(
  val sourceFastFilterId: Int,
  val selectedTagsIds: Set<String>,
) : Parcelable
