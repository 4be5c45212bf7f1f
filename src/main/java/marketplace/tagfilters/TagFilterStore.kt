/*
 * Contract for observing tag-filter results and for requesting a filter selection within a
 * marketplace category.
 */
package marketplace.tagfilters

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.StateFlowWrapper
import fastbutton.result.TagsResult

interface TagFilterStore {

    fun getTagFilters(): StateFlowWrapper<TagsResult?>

    fun selectTagFilter(
        marketplaceCategoryId: String,
        tagFilterId: Int
    )
}
