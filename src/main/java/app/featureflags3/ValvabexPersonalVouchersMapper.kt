/*
 * Maps the personal vouchers flag to ValvabexPersonalVouchersState by copying isEnabled only. The
 * getter builds a new disabled flag on every access, and its string argument is discarded.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexPersonalVouchersFeatureFlag

class ValvabexPersonalVouchersMapper :
    FeatureCreatorWithoutAbTest<ValvabexPersonalVouchersState, ValvabexPersonalVouchersFeatureFlag>() {
    override val flag: ValvabexPersonalVouchersFeatureFlag get() =
        ValvabexPersonalVouchersFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: ValvabexPersonalVouchersFeatureFlag): ValvabexPersonalVouchersState =
        ValvabexPersonalVouchersState(flag.isEnabled)
}
