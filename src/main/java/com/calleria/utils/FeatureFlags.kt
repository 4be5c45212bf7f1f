/*
 * A feature flag check whose isEnabled always returns true.
 */
package com.calleria.utils

object FeatureFlags {

    fun isEnabled() = true

}
