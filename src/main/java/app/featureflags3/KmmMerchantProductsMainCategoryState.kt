/*
 * Reports the boolean given at construction as FeatureState isEnabled.
 */
package app.featureflags3

import featurestate.FeatureState

class KmmMerchantProductsMainCategoryState(
    private val flag: Boolean
) : FeatureState {
    override val isEnabled: Boolean
        get() = flag
}
