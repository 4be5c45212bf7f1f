package com.albevo.analytics.constants

import com.calleria.utils.titleCase

enum class AnalyticsConstantsCommonParamsSourceType {
    ALBEVO, SNOOSEND;

    /**
     * Both branches format the same way, so every constant is reported identically.
     */
    override fun toString(): String {
        return when (this) {
            ALBEVO -> super.toString().titleCase()
            SNOOSEND -> super.toString().titleCase()
        }
    }
}
