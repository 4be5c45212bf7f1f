/*
 * Maps each replacement choice to a fixed integer code carried in the screen input.
 */
package com.albevo.feature_pre_order_preference_contract

enum class ReplacementStatus(val status: Int) {
    NOT_SELECTED(status = 0), REMOVE_REQUESTED(status = 1), REPLACEMENT_PROVIDED(status = 2)
}
