package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.QatariCardCheckFeatureFlag

/**
 * The default is off with a prefix length of 6 and an empty prefix string. Parsing that empty
 * string gives an empty list.
 */
internal class QatariCardCheckMapper : FeatureCreatorWithoutAbTest<QatariCardCheckState, QatariCardCheckFeatureFlag>() {
    override val flag: QatariCardCheckFeatureFlag get() =
        QatariCardCheckFeatureFlag(
            isEnabled = false,
            prefixLength = 6,
            qatariCreditCardPrefixes = "",
            minVersionCode = 0,
        )

    /**
     * Prefixes come through PrefixListParser, so "a, b;a" becomes [a, b]. A doubled separator
     * leaves no empty entry.
     */
    override fun createFeatureFromFlag(flag: QatariCardCheckFeatureFlag): QatariCardCheckState =
        QatariCardCheckState(
            enabled = flag.isEnabled,
            qatariCreditCardPrefixes = PrefixListParser.parse(flag.qatariCreditCardPrefixes),
            prefixLength = flag.prefixLength,
        )
}
