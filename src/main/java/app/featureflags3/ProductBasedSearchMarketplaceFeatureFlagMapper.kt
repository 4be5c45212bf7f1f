/*
 * Converts the product-based search flag into its state by passing isEnabled as the state's flag.
 * Each read of the flag getter returns a new instance, disabled with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ProductBasedSearchMarketplaceFeatureFlag

class ProductBasedSearchMarketplaceFeatureFlagMapper : FeatureCreatorWithoutAbTest<ProductBasedSearchMarketplaceState, ProductBasedSearchMarketplaceFeatureFlag>() {
    override val flag: ProductBasedSearchMarketplaceFeatureFlag
        get() = ProductBasedSearchMarketplaceFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: ProductBasedSearchMarketplaceFeatureFlag): ProductBasedSearchMarketplaceState {
        return ProductBasedSearchMarketplaceState(flag = flag.isEnabled)
    }
}
