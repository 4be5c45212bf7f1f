/*
 * Maps the ShoppingListBuilderFeatureFlag to a ShoppingListBuilderFlagState without an A/B test,
 * keeping only isEnabled; the flag getter builds a new flag from false and "0.0.0" on every read.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.ShoppingListBuilderFeatureFlag

class ShoppingListBuilderFlagMapper : FeatureCreatorWithoutAbTest<ShoppingListBuilderFlagState, ShoppingListBuilderFeatureFlag>() {
    override val flag get() = ShoppingListBuilderFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: ShoppingListBuilderFeatureFlag) =
        ShoppingListBuilderFlagState(flag.isEnabled)
}
