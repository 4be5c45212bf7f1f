package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

/**
 * Each entry is a pair of flags: whether only one choice may be picked and whether a choice must
 * be made.
 */
enum class AdditionalChooseMode(val single: Boolean, val required: Boolean) {
    /**
     * single and required
     */
    SINGLE_REQUIRED(true, true),

    /**
     * single and optional
     */
    SINGLE_OPTIONAL(true, false),

    /**
     * multi and required
     */
    MULTI_REQUIRED(false, true),

    /**
     * multi and optional
     */
    MULTI_OPTIONAL(false, false)
}
