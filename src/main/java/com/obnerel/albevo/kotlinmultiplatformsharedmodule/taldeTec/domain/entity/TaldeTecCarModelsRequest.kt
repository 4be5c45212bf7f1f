/*
 * Paged car model search request; type defaults to MODEL, with COLOR as the only other value.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity

data class TaldeTecCarModelsRequest(
    val pageSize: Int,
    val pageOffset: Int,
    val searchTerm: String,
    val isTopRated: Boolean,
    val type: Type = Type.MODEL
) {
    enum class Type {
        MODEL, COLOR
    }
}
