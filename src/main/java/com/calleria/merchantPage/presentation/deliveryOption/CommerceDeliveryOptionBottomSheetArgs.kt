/*
 * Rebuilds the delivery-option sheet's navigation arguments from a Bundle and gives them value
 * semantics. The companion's fromBundle reads each key in turn. For each one it checks that the
 * declared type can travel in a Bundle, casts the stored value, and fills in a default for an
 * absent optional key. It then passes all six values to the constructor. equals, hashCode and
 * toString treat all six properties, including the private flag, as the identity of the arguments.
 */
package com.calleria.merchantPage.presentation.deliveryOption

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

/**
 * Only merchant is required. Every other property defaults to null, or to false for the flag,
 * which matches what fromBundle uses when a key is absent.
 */
class CommerceDeliveryOptionBottomSheetArgs(
  val merchant: Merchant,
  val localTime: LocalTime? = null,
  val localDate: LocalDate? = null,
  val deliveryType: DeliveryType? = null,
  private val isFromLocationChoose: Boolean = false,
  val userLocation: Location? = null,
) : NavArgs {
  /**
   * Compares every property, so two instances that differ only in the private isFromLocationChoose
   * flag are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is CommerceDeliveryOptionBottomSheetArgs) return false

    if (merchant != other.merchant) return false
    if (localTime != other.localTime) return false
    if (localDate != other.localDate) return false
    if (deliveryType != other.deliveryType) return false
    if (isFromLocationChoose != other.isFromLocationChoose) return false
    if (userLocation != other.userLocation) return false

    return true
  }

  /**
   * Folds each property in the same order as equals, multiplying by 31 at each step and using 0
   * for a null value, so equal instances always hash alike. For example, a null localTime turns
   * the running value r into 31 * r + 0.
   */
  override fun hashCode(): Int {
    var result = merchant.hashCode()
    result = 31 * result + (localTime?.hashCode() ?: 0)
    result = 31 * result + (localDate?.hashCode() ?: 0)
    result = 31 * result + (deliveryType?.hashCode() ?: 0)
    result = 31 * result + isFromLocationChoose.hashCode()
    result = 31 * result + (userLocation?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CommerceDeliveryOptionBottomSheetArgs(merchant=$merchant, localTime=$localTime," +
        " localDate=$localDate, deliveryType=$deliveryType," +
        " isFromLocationChoose=$isFromLocationChoose, userLocation=$userLocation)"
  }

  companion object {
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommerceDeliveryOptionBottomSheetArgs {
      // Set before any read so the Bundle can unparcel Merchant and the other app-defined values
      // with this class's loader.
      bundle.classLoader = CommerceDeliveryOptionBottomSheetArgs::class.java.classLoader
      val tmpMerchant : Merchant?
      if (bundle.containsKey("merchant")) {
        // The type check runs only when the key is present. If Merchant were neither Parcelable
        // nor Serializable, this branch would throw instead of reading.
        if (Parcelable::class.java.isAssignableFrom(Merchant::class.java) ||
            Serializable::class.java.isAssignableFrom(Merchant::class.java)) {
          // The cast throws ClassCastException if the key holds a value of some other type.
          tmpMerchant = bundle.get("merchant") as Merchant?
        } else {
          throw UnsupportedOperationException(Merchant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, because merchant is
        // non-null.
        if (tmpMerchant == null) {
          throw IllegalArgumentException("Argument \"merchant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchant\" is missing and does not have an android:defaultValue")
      }
      val tmpLocalTime : LocalTime?
      if (bundle.containsKey("localTime")) {
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          tmpLocalTime = bundle.get("localTime") as LocalTime?
        } else {
          throw UnsupportedOperationException(LocalTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent optional key falls back to the same default the constructor declares.
        tmpLocalTime = null
      }
      val tmpLocalDate : LocalDate?
      if (bundle.containsKey("localDate")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
          tmpLocalDate = bundle.get("localDate") as LocalDate?
        } else {
          throw UnsupportedOperationException(LocalDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        tmpLocalDate = null
      }
      val tmpDeliveryType : DeliveryType?
      if (bundle.containsKey("deliveryType")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          tmpDeliveryType = bundle.get("deliveryType") as DeliveryType?
        } else {
          throw UnsupportedOperationException(DeliveryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        tmpDeliveryType = null
      }
      val tmpIsFromLocationChoose : Boolean
      // This key and user_location use snake_case, unlike the camelCase keys above, so whoever
      // fills the Bundle must match each spelling exactly.
      if (bundle.containsKey("is_from_location_choose")) {
        // Read with getBoolean, which needs no type check because Boolean is a Bundle primitive.
        tmpIsFromLocationChoose = bundle.getBoolean("is_from_location_choose")
      } else {
        tmpIsFromLocationChoose = false
      }
      val tmpUserLocation : Location?
      if (bundle.containsKey("user_location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          tmpUserLocation = bundle.get("user_location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        tmpUserLocation = null
      }
      // Values are passed by position in constructor order, so any reordering of the constructor
      // parameters must be mirrored here.
      return CommerceDeliveryOptionBottomSheetArgs(tmpMerchant, tmpLocalTime, tmpLocalDate,
          tmpDeliveryType, tmpIsFromLocationChoose, tmpUserLocation)
    }
  }
}
