/*
 * Declares a suspending call that returns a wrapped list of tag DTOs for a category and filter
 * type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network

import galdaDor.data.entity.TagDto
import app.model2.BaseResponse

interface TagFiltersApi {
    suspend fun getTagFilters(
        marketplaceCategoryId: String,
        tagFilterTypeId: Int
    ): BaseResponse<List<TagDto>>
}
