package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import s5.c_2

/**
 * When enabled, deleting the cart skips the unapply-promo call; gated by minVersionName through
 * the base class.
 */
data class RemoveUnapplyPromoOnDeletingCartFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-868: Don't call unapply promo during the deleting cart"
}
