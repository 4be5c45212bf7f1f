/*
 * Maps the wallet API segregation flag to its state, passing isEnabled as flag. The flag getter
 * creates a new disabled instance with minimum version 0.0.0 on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.WalletApiSegregationFeatureFlag

class WalletApiSegregationFeatureFlagMapper: FeatureCreatorWithoutAbTest<WalletApiSegregationState, WalletApiSegregationFeatureFlag>() {
    override val flag: WalletApiSegregationFeatureFlag
        get() = WalletApiSegregationFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: WalletApiSegregationFeatureFlag): WalletApiSegregationState {
        return WalletApiSegregationState(flag = flag.isEnabled)
    }
}
