package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CheckoutPreorderTipsFeatureFlag

class CheckoutPreorderTipsFlagMapper : FeatureCreatorWithoutAbTest<
    CheckoutPreorderTipsState,
    CheckoutPreorderTipsFeatureFlag
    >() {
    // Default flag starts disabled; the numeric argument is not used by createFeatureFromFlag.
    override val flag get() = CheckoutPreorderTipsFeatureFlag(false, 0)
    // Only isEnabled carries over into the state.
    override fun createFeatureFromFlag(flag: CheckoutPreorderTipsFeatureFlag) =
        CheckoutPreorderTipsState(flag.isEnabled)
}
