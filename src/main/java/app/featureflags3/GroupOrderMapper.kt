/*
 * Maps the group order flag to a GroupOrderState holding just its isEnabled value. The getter
 * returns a new disabled flag on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GroupOrderFeatureFlag

class GroupOrderMapper :
    FeatureCreatorWithoutAbTest<GroupOrderState, GroupOrderFeatureFlag>() {
    override val flag: GroupOrderFeatureFlag get() = GroupOrderFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: GroupOrderFeatureFlag): GroupOrderState =
        GroupOrderState(flag.isEnabled)
}
