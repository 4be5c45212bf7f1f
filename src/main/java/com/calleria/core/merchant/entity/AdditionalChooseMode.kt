/*
 * Pairs each choose mode with two flags: single selection and required selection.
 */
package com.calleria.core.merchant.entity

enum class AdditionalChooseMode(val single: Boolean, val required: Boolean) {
    SINGLE_REQUIRED(true, true),
    SINGLE_OPTIONAL(true, false),
    MULTI_REQUIRED(false, true),
    MULTI_OPTIONAL(false, false);
}
