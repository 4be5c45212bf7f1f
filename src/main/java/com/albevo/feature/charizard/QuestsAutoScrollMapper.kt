/*
 * Maps the quests auto-scroll flag to QuestsAutoScrollState by copying isEnabled; the flag getter
 * creates a disabled instance with version name 0.0.0 on each read.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class QuestsAutoScrollMapper : FeatureCreatorWithoutAbTest<QuestsAutoScrollState, QuestsAutoScrollFeatureFlag>() {

    override val flag get() = QuestsAutoScrollFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: QuestsAutoScrollFeatureFlag) =
        QuestsAutoScrollState(flag.isEnabled)
}
