/*
 * Maps the open-register-on-launch flag to OpenRegisterState, keeping only isEnabled; the flag
 * getter returns a disabled instance with minimum version name 0.0.0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class OpenRegisterMapper : FeatureCreatorWithoutAbTest<OpenRegisterState, OpenRegisterOnLaunchFeatureFlag>() {

    override val flag get() = OpenRegisterOnLaunchFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: OpenRegisterOnLaunchFeatureFlag) =
        OpenRegisterState(flag.isEnabled)
}
