/*
 * Converts the delete-from-cart flag's delay from seconds to milliseconds for DelayOnDeleteState,
 * so 3 seconds becomes 3000; the built-in flag is built from 0L and 0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest
import java.util.concurrent.TimeUnit

class DelayOnDeleteMapper :
    FeatureCreatorWithoutAbTest<DelayOnDeleteState, DelayOnDeleteFromCartFeatureFlag>() {

    override val flag get() = DelayOnDeleteFromCartFeatureFlag(0L, 0)

    override fun createFeatureFromFlag(flag: DelayOnDeleteFromCartFeatureFlag) =
        DelayOnDeleteState(delayMillis = TimeUnit.SECONDS.toMillis(flag.delaySeconds))
}
