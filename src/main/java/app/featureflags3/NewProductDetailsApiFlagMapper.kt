/*
 * Maps the product-details API feature flag to a NewProductDetailsApiState that holds only the
 * enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.NewProductDetailsApiFeatureFlag

class NewProductDetailsApiFlagMapper :
    FeatureCreatorWithoutAbTest<NewProductDetailsApiState, NewProductDetailsApiFeatureFlag>() {
    /**
     * A disabled default is built anew on each read, and the string argument is not carried into
     * the state.
     */
    override val flag get() = NewProductDetailsApiFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: NewProductDetailsApiFeatureFlag) =
        NewProductDetailsApiState(flag.isEnabled)
}
