/*
 * Turns the main-category flag into its state, passing isEnabled positionally as the state's only
 * argument. Each time the flag getter is read, it builds a fresh instance that is disabled, with
 * minimum version name 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantProductsMainCategoryFeatureFlag

class KmmMerchantProductsMainCategoryFeatureFlagMapper: FeatureCreatorWithoutAbTest<KmmMerchantProductsMainCategoryState, KmmMerchantProductsMainCategoryFeatureFlag>() {
    override val flag: KmmMerchantProductsMainCategoryFeatureFlag
        get() = KmmMerchantProductsMainCategoryFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantProductsMainCategoryFeatureFlag): KmmMerchantProductsMainCategoryState {
        return KmmMerchantProductsMainCategoryState(flag.isEnabled)
    }
}
