/*
 * Turns a KmmMerchantProductsPopularCategoryFeatureFlag into a
 * KmmMerchantProductsPopularCategoryState. Only isEnabled crosses over; the flag's minVersionName
 * stays behind.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantProductsPopularCategoryFeatureFlag

internal class KmmMerchantProductsPopularCategoryMapper : FeatureCreatorWithoutAbTest<KmmMerchantProductsPopularCategoryState, KmmMerchantProductsPopularCategoryFeatureFlag>() {
    /**
     * This getter builds a new flag on each read, disabled and with minVersionName "0.0.0", rather
     * than caching one instance.
     */
    override val flag: KmmMerchantProductsPopularCategoryFeatureFlag get() =
        KmmMerchantProductsPopularCategoryFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantProductsPopularCategoryFeatureFlag): KmmMerchantProductsPopularCategoryState =
        KmmMerchantProductsPopularCategoryState(
            enabled = flag.isEnabled,
        )
}
