/*
 * Maps the logout-on-HTTP-401 flag to a ToggleStateBeta built from its isEnabled value; the
 * default flag is rebuilt from false and 0 on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.LogoutOnHttp401FeatureFlag

class LogoutOnHttp401FlagMapper: FeatureCreatorWithoutAbTest<ToggleStateBeta, LogoutOnHttp401FeatureFlag>() {
    override val flag: LogoutOnHttp401FeatureFlag
        get() = LogoutOnHttp401FeatureFlag(false, 0)
    override fun createFeatureFromFlag(flag: LogoutOnHttp401FeatureFlag) = ToggleStateBeta(flag.isEnabled)
}
