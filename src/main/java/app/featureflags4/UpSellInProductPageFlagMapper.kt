/*
 * Combines the UpSellInProductPageFeatureFlag and the UpSellInProductPageAbTest into one
 * UpSellInProductPageFlagState; both getters build fresh objects on each read, from false and 0
 * for the flag and from false for the test.
 */
package app.featureflags4

import app.featureflags.FeatureCreator
import com.albevo.feature.qcommerce.UpSellInProductPageAbTest
import com.albevo.feature.qcommerce.UpSellInProductPageFeatureFlag

class UpSellInProductPageFlagMapper : FeatureCreator<UpSellInProductPageFlagState, UpSellInProductPageFeatureFlag, UpSellInProductPageAbTest>() {
    override val flag get() = UpSellInProductPageFeatureFlag(false, 0)
    override val abTest get() = UpSellInProductPageAbTest(false)
    /**
     * The state is on only when both report enabled, so flag true with test false gives false.
     */
    override fun createFeature(flag: UpSellInProductPageFeatureFlag, abTest: UpSellInProductPageAbTest) =
        UpSellInProductPageFlagState(
            flag.isEnabled && abTest.isEnabled
        )
}
