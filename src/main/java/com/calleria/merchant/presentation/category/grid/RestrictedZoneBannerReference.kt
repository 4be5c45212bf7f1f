/*
 * Hands each non-null Result2 of ZoneBanner to the fragment's updateRestrictedZoneBanner without
 * suspending or inspecting its state.
 */
package com.calleria.merchant.presentation.category.grid

import app.result2.Result2 as Resource
import fenterix.model.ZoneBanner

internal class RestrictedZoneBannerReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    fun forward(result: Resource<ZoneBanner>) {
        receiver.updateRestrictedZoneBanner(result)
    }
}
