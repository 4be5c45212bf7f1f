/*
 * Three-argument item predicate that is true only for a CategoryViewState.Idle item, whatever the
 * list or position.
 */
package com.calleria.merchant.presentation.category

import kotlin.jvm.internal.Lambda

class BaseMerchantCategoryFragmentNoMerchantWasFoundDelegate1: Lambda<Boolean>(3), (Any?, List<Any>, Int) -> Boolean {
    public override operator fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CategoryViewState.Idle
    }
    /**
     * Unboxes untyped arguments before delegating; a non-List items or non-Number position throws
     * ClassCastException.
     */
    fun call(item: Any?, items: Any?, position: Any?): Any? =
        invoke(item, items as List<Any>,( position as Number).toInt())
}
