/*
 * Maps a CartCutleryOptionsFeatureFlag to a CartCutleryOptionsValue and copies both isEnabled and
 * maxCutleryCount across.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CartCutleryOptionsFeatureFlag

class CartCutleryOptionsMapper : FeatureCreatorWithoutAbTest<CartCutleryOptionsValue, CartCutleryOptionsFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = CartCutleryOptionsFeatureFlag(false, 10, 0)

    override fun createFeatureFromFlag(flag: CartCutleryOptionsFeatureFlag) = CartCutleryOptionsValue(flag.isEnabled, flag.maxCutleryCount)
}
