/*
 * Builds the navigation actions that leave the delivery-options bottom sheet. The class cannot be
 * instantiated, so callers use the companion factories, which wrap their parameters in private
 * NavDirections implementations. Each implementation pairs a fixed destination action id with an
 * arguments getter that packs its fields into a fresh Bundle under fixed keys. Each also defines
 * equals, hashCode and toString over those same fields. actionWithoutArgs skips all of this and
 * returns a bare action whose Bundle is empty.
 */
package com.calleria.merchantPage.presentation.deliveryOption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.entity.CourierType
import com.calleria.store.Address
import resources.R
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

class DeliveryOptionFragmentDirections private constructor() {
  /**
   * Both fields are required, so its Bundle always contains courierType and merchantName.
   */
  private class ActionToDeliveryInfo(
    private val courierType: CourierType,
    private val merchantName: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_deliveryOptionsBottomSheet_to_deliveryInfo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so edits to a returned Bundle are not
        // kept and the type check below runs again each time.
        val result = Bundle()
        // Parcelable is preferred when a type implements both interfaces. If CourierType
        // implemented neither, reading arguments would throw rather than drop the key.
        if (Parcelable::class.java.isAssignableFrom(CourierType::class.java)) {
          result.putParcelable("courierType", this.courierType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourierType::class.java)) {
          result.putSerializable("courierType", this.courierType as Serializable)
        } else {
          throw UnsupportedOperationException(CourierType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("merchantName", this.merchantName)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToDeliveryInfo) return false

      if (courierType != other.courierType) return false
      if (merchantName != other.merchantName) return false

      return true
    }

    /**
     * Hashes the two fields in the same order equals compares them, so equal actions hash alike.
     */
    override fun hashCode(): Int {
      var result = courierType.hashCode()
      result = 31 * result + merchantName.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionDeliveryOptionsBottomSheetToDeliveryInfo(courierType=$courierType," +
          " merchantName=$merchantName)"
    }
  }

  /**
   * The first five parameters have no default and must always be given; only the two trailing
   * flags default to false.
   */
  private class ActionToWheelPicker(
    private val merchantId: Int,
    private val selectedDate: LocalDate?,
    private val selectedTime: LocalTime?,
    private val isAvailableForDeliveryNow: Boolean,
    private val minEta: Int,
    private val isButtonTextChangeToSave: Boolean = false,
    private val isPrime: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_deliveryOptionsBottomSheet_to_wheelPickerBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are the contract with whatever reads the Bundle: renaming one here without
        // renaming it on the reading side makes that value look absent. Note that
        // is_button_text_change_to_save is snake_case while the other keys are camelCase.
        result.putInt("merchantId", this.merchantId)
        result.putBoolean("is_button_text_change_to_save", this.isButtonTextChangeToSave)
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
          // A null selectedDate is still written, so the key exists and holds null rather than
          // being absent; selectedTime below behaves the same way.
          result.putParcelable("selectedDate", this.selectedDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable?)
        } else {
          throw UnsupportedOperationException(LocalDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putParcelable("selectedTime", this.selectedTime as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putSerializable("selectedTime", this.selectedTime as Serializable?)
        } else {
          throw UnsupportedOperationException(LocalTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isAvailableForDeliveryNow", this.isAvailableForDeliveryNow)
        result.putInt("minEta", this.minEta)
        result.putBoolean("isPrime", this.isPrime)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToWheelPicker) return false

      if (merchantId != other.merchantId) return false
      if (selectedDate != other.selectedDate) return false
      if (selectedTime != other.selectedTime) return false
      if (isAvailableForDeliveryNow != other.isAvailableForDeliveryNow) return false
      if (minEta != other.minEta) return false
      if (isButtonTextChangeToSave != other.isButtonTextChangeToSave) return false
      if (isPrime != other.isPrime) return false

      return true
    }

    /**
     * Combines all seven fields in equals order with the 31 multiplier, using 0 for a null date or
     * time.
     */
    override fun hashCode(): Int {
      var result = merchantId.hashCode()
      result = 31 * result + (selectedDate?.hashCode() ?: 0)
      result = 31 * result + (selectedTime?.hashCode() ?: 0)
      result = 31 * result + isAvailableForDeliveryNow.hashCode()
      result = 31 * result + minEta.hashCode()
      result = 31 * result + isButtonTextChangeToSave.hashCode()
      result = 31 * result + isPrime.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionDeliveryOptionsBottomSheetToWheelPickerBottomSheet(merchantId=$merchantId," +
          " selectedDate=$selectedDate, selectedTime=$selectedTime," +
          " isAvailableForDeliveryNow=$isAvailableForDeliveryNow, minEta=$minEta," +
          " isButtonTextChangeToSave=$isButtonTextChangeToSave, isPrime=$isPrime)"
    }
  }

  /**
   * Both parameters are optional, so this action can be created with no arguments at all.
   */
  private class ActionToDeliveryLocation(
    private val address: Address? = null,
    private val isPrime: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deliveryOptionsBottomSheet_to_deliveryLocationMerchantV1Fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // There is no else branch here, unlike the other actions: if Address were neither
        // Parcelable nor Serializable, the address key would simply be left out and nothing would
        // throw.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          // A null address is written as a null value under the address key.
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        result.putBoolean("isPrime", this.isPrime)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToDeliveryLocation) return false

      if (address != other.address) return false
      if (isPrime != other.isPrime) return false

      return true
    }

    override fun hashCode(): Int {
      var result = address?.hashCode() ?: 0
      result = 31 * result + isPrime.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionDeliveryOptionsBottomSheetToDeliveryLocationMerchantV1Fragment" +
          "(address=$address, isPrime=$isPrime)"
    }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, so the concrete private classes stay
     * hidden from callers.
     */
    fun actionToDeliveryInfo(courierType: CourierType, merchantName: String): NavDirections =
        ActionToDeliveryInfo(courierType, merchantName)

    fun actionToDeliveryLocation(
      address: Address? = null,
      isPrime: Boolean = false,
    ): NavDirections = ActionToDeliveryLocation(address, isPrime)

    /**
     * The defaults for the last two flags mirror the class defaults, so leaving them out puts
     * false for both into the Bundle.
     */
    fun actionToWheelPicker(
      merchantId: Int,
      selectedDate: LocalDate?,
      selectedTime: LocalTime?,
      isAvailableForDeliveryNow: Boolean,
      minEta: Int,
      isButtonTextChangeToSave: Boolean = false,
      isPrime: Boolean = false,
    ): NavDirections = ActionToWheelPicker(
        merchantId,
        selectedDate,
        selectedTime,
        isAvailableForDeliveryNow,
        minEta,
        isButtonTextChangeToSave,
        isPrime,
    )

    /**
     * Carries only the action id, so its arguments Bundle is empty.
     */
    fun actionWithoutArgs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryOptionsBottomSheet_without_args)
  }
}
