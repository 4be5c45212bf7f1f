/*
 * Lets a selection group report whether its picks meet its limits.
 */
package com.calleria.feature_product.presentation.adapter

interface ChooseValidator {
    fun isValid(): Boolean
}
