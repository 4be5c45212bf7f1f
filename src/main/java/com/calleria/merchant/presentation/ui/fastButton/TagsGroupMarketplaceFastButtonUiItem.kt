/*
 * A Parcelable UI item for a tag-group fast button that pairs the domain button with the ids of
 * the tags chosen in it.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcelable
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsGroupMarketplaceFastButtonUiItem(

    override val data: TagsGroupFastButton,

    val selectedTagsIds: Set<Int>

) : AbstractMarketplaceFastButtonUiItem(data), Parcelable {

    val fastButton: TagsGroupFastButton
        get() = data

    /**
     * Lazily yields the button's items whose id is in selectedTagsIds, in item order. Ids with no
     * matching item are skipped, so the result may be shorter than the set.
     */
    val selectedTags: Sequence<TagItem>
        get() = fastButton.items.asSequence().filter { selectedTagsIds.contains(it.id) }
}
