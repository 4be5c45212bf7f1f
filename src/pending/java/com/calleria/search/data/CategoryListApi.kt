package com.calleria.search.data

import Zi.i_2
import Zi.o_2
import dto.CategoryListResponse

interface CategoryListApi {
    @o_2("/api/v3/category_list")
    suspend fun fetchCategoryList(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @Zi.a_2 params: HashMap<String, Int>
    ): CategoryListResponse
}
