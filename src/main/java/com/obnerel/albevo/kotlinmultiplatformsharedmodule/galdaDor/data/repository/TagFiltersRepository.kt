/*
 * Contract pairing a read-only StateFlow of tag results with a fetch call taking category and type
 * ids.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository

import kotlinx.coroutines.flow.StateFlow
import fastbutton.result.TagsResult

interface TagFiltersRepository {
    val state: StateFlow<TagsResult>

    fun fetchTagFilters(marketplaceCategoryId: String, tagFilterTypeId: Int)
}
