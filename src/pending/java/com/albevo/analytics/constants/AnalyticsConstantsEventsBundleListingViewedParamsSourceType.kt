package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Renaming a constant changes the reported source string, too.
 */
enum class AnalyticsConstantsEventsBundleListingViewedParamsSourceType {
    SEE_ALL, ADD_BUTTON, DEEPLINK;
    override fun toString() = super.toString().titleCase().replace("_", " ")
}
