/*
 * Maps the vouchers-count-on-cart flag to VouchersCountState by copying isEnabled; the flag getter
 * returns a new disabled instance with version name 0.0.0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class VouchersCountMapper : FeatureCreatorWithoutAbTest<VouchersCountState, VouchersCountOnCartPageFeatureFlag>() {

    override val flag get() = VouchersCountOnCartPageFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: VouchersCountOnCartPageFeatureFlag) =
        VouchersCountState(flag.isEnabled)
}
