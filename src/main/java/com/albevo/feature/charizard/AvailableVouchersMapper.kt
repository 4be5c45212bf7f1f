/*
 * Converts an available-vouchers flag into AvailableVouchersState by copying isEnabled; the flag
 * getter returns a fresh disabled instance with minimum version name 0.0.0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class AvailableVouchersMapper : FeatureCreatorWithoutAbTest<AvailableVouchersState, AvailableVouchersFeatureFlag>() {

    override val flag get() = AvailableVouchersFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: AvailableVouchersFeatureFlag) =
        AvailableVouchersState(flag.isEnabled)
}
