/*
 * Turns an AllServicesPageRevampFeatureFlag into an AllServicesPageRevampValue that holds only the
 * flag's isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AllServicesPageRevampFeatureFlag

class AllServicesPageRevampMapper : FeatureCreatorWithoutAbTest<AllServicesPageRevampValue, AllServicesPageRevampFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = AllServicesPageRevampFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: AllServicesPageRevampFeatureFlag) = AllServicesPageRevampValue(flag.isEnabled)
}
