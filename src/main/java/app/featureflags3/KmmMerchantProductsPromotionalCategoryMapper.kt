/*
 * Maps a KmmMerchantProductsPromotionalCategoryFeatureFlag to a
 * KmmMerchantProductsPromotionalCategoryState. The resulting state has a single value: the flag's
 * isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantProductsPromotionalCategoryFeatureFlag

internal class KmmMerchantProductsPromotionalCategoryMapper : FeatureCreatorWithoutAbTest<KmmMerchantProductsPromotionalCategoryState, KmmMerchantProductsPromotionalCategoryFeatureFlag>() {
    /**
     * Nothing is cached here: each access constructs a new flag that is off, with minVersionName
     * "0.0.0", a field that the mapping below never reads.
     */
    override val flag: KmmMerchantProductsPromotionalCategoryFeatureFlag get() =
        KmmMerchantProductsPromotionalCategoryFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantProductsPromotionalCategoryFeatureFlag): KmmMerchantProductsPromotionalCategoryState =
        KmmMerchantProductsPromotionalCategoryState(
            enabled = flag.isEnabled,
        )
}
