/*
 * Copies the quests flag's isEnabled into QuestsState; the built-in flag is disabled with minimum
 * version name 0.0.0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class QuestsMapper : FeatureCreatorWithoutAbTest<QuestsState, QuestsFeatureFlag>() {

    override val flag get() = QuestsFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: QuestsFeatureFlag) =
        QuestsState(flag.isEnabled)
}
