/*
 * Implements CategoryOpenListener by starting MerchantCategoryActivity for the category, passing
 * the source type as a string and leaving marketplace type and product-based id unset.
 */
package com.calleria.merchant.presentation

import android.content.Context
import com.calleria.core.merchant.ui.CategoryOpenListener
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType

class MerchantCategoryLauncher : CategoryOpenListener {
    override fun openCategory(context: Context, categoryId: Int, navigatedFrom: SourceType) {
        context.startActivity(MerchantCategoryActivity.createIntent(context, categoryId, navigatedFrom = navigatedFrom.toString()))
    }
}
