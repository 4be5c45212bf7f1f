/*
 * Holds the screen's input: the originating fast filter id, the tags to show and the ids selected
 * at first. It is parcelable so it can travel in a Bundle.
 */
package com.calleria.merchant.presentation.marketplace.tags

import android.os.Parcelable
import com.calleria.merchant.presentation.marketplace.tags.model.TagData
import kotlinx.parcelize.Parcelize

@Parcelize
class MarketplaceTagsScreenSpec internal constructor(
    val sourceFastFilterId: Int,
    val tags: List<TagData>,
    val selectedTagsIds: Set<String>,
) : Parcelable
