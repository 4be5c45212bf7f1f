/*
 * Maps a KmmOngoingOrderFeatureFlag to a KmmOngoingOrderState that carries isEnabled alone.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOngoingOrderFeatureFlag

internal class KmmOngoingOrderMapper : FeatureCreatorWithoutAbTest<KmmOngoingOrderState, KmmOngoingOrderFeatureFlag>() {
    /**
     * A new flag is built on each read, off, with minVersionName "0.0.0".
     */
    override val flag: KmmOngoingOrderFeatureFlag get() =
        KmmOngoingOrderFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmOngoingOrderFeatureFlag): KmmOngoingOrderState =
        KmmOngoingOrderState(
            enabled = flag.isEnabled,
        )
}
