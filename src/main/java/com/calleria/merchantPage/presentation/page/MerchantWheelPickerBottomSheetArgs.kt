/*
 * Rebuilds the wheel picker bottom sheet's navigation arguments from an Android Bundle. fromBundle
 * reads each key on its own: merchantId, selectedDate, selectedTime, isAvailableForDeliveryNow and
 * minEta must be present or it throws IllegalArgumentException. The two flags fall back to false
 * when absent. The date and time keys must exist but may hold null.
 */
package com.calleria.merchantPage.presentation.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class MerchantWheelPickerBottomSheetArgs(
    val merchantId: Int,
    val selectedDate: LocalDate?,
    val selectedTime: LocalTime?,
    val isAvailableForDeliveryNow: Boolean,
    val minEta: Int,
    val isButtonTextChangeToSave: Boolean = false,
    val isPrime: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantWheelPickerBottomSheetArgs {
            // The class loader is set before any read so that serialized values such as the date
            // and time can be resolved when the bundle is unmarshalled.
            bundle.classLoader = MerchantWheelPickerBottomSheetArgs::class.java.classLoader
            val merchantId: Int = if (bundle.containsKey("merchantId"))
                bundle.getInt("merchantId")
            else
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            // The bundle key is snake_case, unlike the property name. An absent key gives false
            // because && short-circuits before getBoolean runs.
            val isButtonTextChangeToSave: Boolean =
                bundle.containsKey("is_button_text_change_to_save") && bundle.getBoolean(
                    "is_button_text_change_to_save"
                )
            // Only the key's presence is checked. A present key mapped to null yields a null date,
            // which the nullable type allows.
            val selectedDate: LocalDate? = if (!bundle.containsKey("selectedDate"))
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            else
                when {
                    // LocalDate implements Serializable, so this branch is taken and the value is
                    // read with the untyped get and cast. A value of another type stored under
                    // this key makes the cast throw ClassCastException.
                    Parcelable::class.java.isAssignableFrom(LocalDate::class.java) || Serializable::class.java.isAssignableFrom(
                        LocalDate::class.java
                    ) -> bundle.get("selectedDate") as LocalDate?
                    else -> throw UnsupportedOperationException(
                        LocalDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            // Same rules as selectedDate: the key is required, a null value is allowed, and the
            // value is cast to LocalTime.
            val selectedTime: LocalTime? = if (!bundle.containsKey("selectedTime"))
                throw IllegalArgumentException("Required argument \"selectedTime\" is missing and does not have an android:defaultValue")
            else
                when {
                    Parcelable::class.java.isAssignableFrom(LocalTime::class.java) || Serializable::class.java.isAssignableFrom(
                        LocalTime::class.java
                    ) -> bundle.get("selectedTime") as LocalTime?
                    else -> throw UnsupportedOperationException(
                        LocalTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            val isAvailableForDeliveryNow: Boolean = if (bundle.containsKey("isAvailableForDeliveryNow"))
                bundle.getBoolean("isAvailableForDeliveryNow")
            else
                throw IllegalArgumentException("Required argument \"isAvailableForDeliveryNow\" is missing and does not have an android:defaultValue")
            // No range check is made here, so any stored Int, including zero or a negative number,
            // is passed through.
            val minEta: Int = if (bundle.containsKey("minEta"))
                bundle.getInt("minEta")
            else
                throw IllegalArgumentException("Required argument \"minEta\" is missing and does not have an android:defaultValue")

            // Like isButtonTextChangeToSave, a missing key means false, which matches the
            // constructor default.
            val isPrime = bundle.containsKey("isPrime") && bundle.getBoolean("isPrime")
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order, with isButtonTextChangeToSave before isPrime.
            return MerchantWheelPickerBottomSheetArgs(
                merchantId,
                selectedDate,
                selectedTime,
                isAvailableForDeliveryNow,
                minEta,
                isButtonTextChangeToSave,
                isPrime
            )
        }
    }
}
