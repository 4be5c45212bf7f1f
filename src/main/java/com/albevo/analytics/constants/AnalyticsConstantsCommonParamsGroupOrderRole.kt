package com.albevo.analytics.constants

/**
 * Reports the lowercase value string rather than the constant name.
 */
enum class AnalyticsConstantsCommonParamsGroupOrderRole(val value: String) {
    OWNER("owner"), MEMBER("member");

    companion object {
        /**
         * A missing owner flag gives no role, so the caller can omit it.
         */
        fun fromOwnerFlag(owner: Boolean?): AnalyticsConstantsCommonParamsGroupOrderRole? =
            when (owner) {
                true -> OWNER
                false -> MEMBER
                null -> null
            }
    }
}
