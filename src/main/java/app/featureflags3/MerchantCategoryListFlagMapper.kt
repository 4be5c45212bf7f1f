/*
 * Maps the merchant category list flag to a ToggleStateAlpha from its isEnabled value; reading
 * flag builds a new default instance from false and "0.0.0" each time.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantCategoryListFeatureFlag

class MerchantCategoryListFlagMapper : FeatureCreatorWithoutAbTest<ToggleStateAlpha, KmmMerchantCategoryListFeatureFlag>() {
    override val flag: KmmMerchantCategoryListFeatureFlag
        get() = KmmMerchantCategoryListFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmMerchantCategoryListFeatureFlag) = ToggleStateAlpha(flag.isEnabled)
}
