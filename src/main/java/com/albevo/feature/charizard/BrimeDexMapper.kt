/*
 * Turns a BrimeDex flag into a BrimeDexState that holds only its position; the built-in flag uses
 * position 1 and minimum version code 0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class BrimeDexMapper : FeatureCreatorWithoutAbTest<BrimeDexState, BrimeDexFeatureFlag>() {

    override val flag get() = BrimeDexFeatureFlag(
        1,
        0
    )

    override fun createFeatureFromFlag(flag: BrimeDexFeatureFlag) =
        BrimeDexState(flag.position)
}
