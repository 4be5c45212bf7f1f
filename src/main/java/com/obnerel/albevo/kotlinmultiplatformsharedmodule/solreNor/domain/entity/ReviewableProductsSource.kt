package com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity

/**
 * Where the reviewable-products list was opened from; apiValue is the "source" query value sent
 * with the request.
 */
enum class ReviewableProductsSource(val apiValue: String) {
    PUSH("push"),
    DEFAULT("default"),
}
