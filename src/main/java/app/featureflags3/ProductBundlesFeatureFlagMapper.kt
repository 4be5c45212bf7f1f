/*
 * Maps the bundles flag to its state via isEnabled. The flag getter returns a new disabled
 * instance with minimum version 0.0.0 on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ProductBundlesFeatureFlag

class ProductBundlesFeatureFlagMapper: FeatureCreatorWithoutAbTest<ProductBundlesState, ProductBundlesFeatureFlag>() {
    override val flag: ProductBundlesFeatureFlag
        get() = ProductBundlesFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: ProductBundlesFeatureFlag): ProductBundlesState {
        return ProductBundlesState(flag = flag.isEnabled)
    }
}
