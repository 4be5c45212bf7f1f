package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CreateOrderAfterPaymentFeatureFlag

class CreateOrderAfterPaymentFlagMapper : FeatureCreatorWithoutAbTest<
    CreateOrderAfterPaymentState,
    CreateOrderAfterPaymentFeatureFlag
    >() {
    // Default flag starts disabled; the numeric argument is not used by createFeatureFromFlag.
    override val flag get() = CreateOrderAfterPaymentFeatureFlag(false, 0)
    // Only isEnabled carries over into the state.
    override fun createFeatureFromFlag(flag: CreateOrderAfterPaymentFeatureFlag) =
        CreateOrderAfterPaymentState(flag.isEnabled)
}
