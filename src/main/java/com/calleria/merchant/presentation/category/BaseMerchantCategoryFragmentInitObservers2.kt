/*
 * Suspending bound callback that passes each RamadanHeaderState to the fragment's
 * updateRamadanTimer. The arity of 2 counts the value plus the coroutine continuation; invoke
 * itself returns Unit without suspending.
 */
package com.calleria.merchant.presentation.category

import app.ramadan.ui.RamadanHeaderState
import kotlin.jvm.internal.AdaptedFunctionReference

internal class BaseMerchantCategoryFragmentInitObservers2(p: Any?): AdaptedFunctionReference(
    2, p, BaseMerchantCategoryFragment::class.java, "updateRamadanTimer", "updateRamadanTimer(Lcom/calleria/domain/entity/RamadanTimerState;)V", 4
), suspend (RamadanHeaderState) -> Any? {
    override suspend operator fun invoke(p: RamadanHeaderState): Unit {(receiver as BaseMerchantCategoryFragment).updateRamadanTimer(p)}
}
