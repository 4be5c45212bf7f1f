/*
 * Maps a phone-number config flag to an AddressFormsPhoneNumberLengthRange. The flag getter builds
 * the flag from fixed literals, and createFeatureFromFlag copies its max and min lengths across.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AddressFormsPhoneNumberConfigFeatureFlag

class AddressFormsPhoneNumberConfigMapper :
    FeatureCreatorWithoutAbTest<AddressFormsPhoneNumberLengthRange, AddressFormsPhoneNumberConfigFeatureFlag>() {
    /**
     * A custom getter, so each read constructs a new flag from the same three literal arguments.
     */
    override val flag: AddressFormsPhoneNumberConfigFeatureFlag get() =
        AddressFormsPhoneNumberConfigFeatureFlag(8, 14, 0)

    /**
     * The range constructor takes max before min, so the arguments must stay in this order or the
     * range is silently inverted.
     */
    override fun createFeatureFromFlag(flag: AddressFormsPhoneNumberConfigFeatureFlag): AddressFormsPhoneNumberLengthRange =
        AddressFormsPhoneNumberLengthRange(
            flag.phoneMaxLengthWithCountryCode,
            flag.phoneMinLengthWithCountryCode
        )
}
