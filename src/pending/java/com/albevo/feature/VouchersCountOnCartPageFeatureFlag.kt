package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import s5.c_2

/**
 * Shows the vouchers count on the cart page; the version bound comes from minVersionName in the
 * base class.
 */
data class VouchersCountOnCartPageFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-577: Vouchers Page on Cart | Vouchers Counter"
}
