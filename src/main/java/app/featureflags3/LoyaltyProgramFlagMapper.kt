/*
 * Turns a loyalty program flag into a LoyaltyProgramState holding only its isEnabled value; each
 * read of flag builds a new default from false and "0.0.0".
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.LoyaltyProgramFeatureFlag

class LoyaltyProgramFlagMapper :
    FeatureCreatorWithoutAbTest<LoyaltyProgramState, LoyaltyProgramFeatureFlag>() {
    override val flag: LoyaltyProgramFeatureFlag
        get() = LoyaltyProgramFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: LoyaltyProgramFeatureFlag) =
        LoyaltyProgramState(flag.isEnabled)
}
