/*
 * Turns a RefundAutomationFeatureFlag into a RefundAutomationState; only isEnabled is carried
 * across.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.RefundAutomationFeatureFlag

internal class RefundAutomationMapper : FeatureCreatorWithoutAbTest<RefundAutomationState, RefundAutomationFeatureFlag>() {
    /**
     * Each access to this getter creates a new disabled flag with minVersionName "0.0.0".
     */
    override val flag: RefundAutomationFeatureFlag get() =
        RefundAutomationFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: RefundAutomationFeatureFlag): RefundAutomationState =
        RefundAutomationState(
            enabled = flag.isEnabled,
        )
}
