package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The reported text comes from the constant name, so renames alter it.
 */
enum class AnalyticsConstantsEventsBundlePageViewedParamsSourceType {
    BUNDLES_LIST, CART, DEEPLINK;
    override fun toString() = super.toString().titleCase().replace("_", " ")
}
