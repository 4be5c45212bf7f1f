/*
 * Declares a callback for opening a category by its id, with the source type passed through.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType

interface CategoryOpenListener {
    fun openCategory(context: Context, categoryId: Int, sourceType: SourceType)
}
