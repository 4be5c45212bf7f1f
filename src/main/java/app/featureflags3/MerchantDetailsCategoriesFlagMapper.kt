/*
 * Turns the merchant details categories flag into a MerchantDetailsCategoriesState that keeps just
 * its isEnabled value, while the flag getter returns a newly built default from false and "0.0.0"
 * on every access.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantDetailsCategoriesFeatureFlag

class MerchantDetailsCategoriesFlagMapper :
    FeatureCreatorWithoutAbTest<MerchantDetailsCategoriesState, KmmMerchantDetailsCategoriesFeatureFlag>() {
    override val flag: KmmMerchantDetailsCategoriesFeatureFlag
        get() = KmmMerchantDetailsCategoriesFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmMerchantDetailsCategoriesFeatureFlag) =
        MerchantDetailsCategoriesState(flag.isEnabled)
}
