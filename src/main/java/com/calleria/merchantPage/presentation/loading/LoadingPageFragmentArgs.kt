/*
 * Carries the arguments passed to the loading page and rebuilds them from a Bundle. fromBundle
 * checks each key. If it is present, the stored value is read; if not, the same default the
 * constructor declares is used. All nine values are then passed positionally to the constructor,
 * so their order must match the property order.
 */
package com.calleria.merchantPage.presentation.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable

public data class LoadingPageFragmentArgs(
  public val deliveryType: DeliveryType? = null,
  public val merchantId: Int = -1,
  public val sourceType: String = "null",
  public val brandId: String = "",
  public val menuCategoryId: String = "",
  public val welviZaPosition: Int = -1,
  public val productViewType: ProductViewType? = null,
  public val sliderNameEn: String? = "null",
  public val isPrime: Boolean = false,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoadingPageFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable entries such as
      // deliveryType can be unmarshalled with this module's classes.
      bundle.setClassLoader(LoadingPageFragmentArgs::class.java.classLoader)
      val __deliveryType : DeliveryType?
      if (bundle.containsKey("deliveryType")) {
        // The check is on the declared type, not the stored value. Enums count because they are
        // Serializable. Any other type that is neither throws, even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          // bundle.get is untyped. A stored null gives null, and a value of another type fails at
          // this cast with ClassCastException.
          __deliveryType = bundle.get("deliveryType") as DeliveryType?
        } else {
          throw UnsupportedOperationException(DeliveryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deliveryType = null
      }
      val __merchantId : Int
      if (bundle.containsKey("merchantId")) {
        // getInt returns 0, not -1, when the key exists but holds a non-int value, so the -1
        // default only covers a missing key.
        __merchantId = bundle.getInt("merchantId")
      } else {
        __merchantId = -1
      }
      val __sourceType : String
      if (bundle.containsKey("sourceType")) {
        // A present key holding null throws instead of falling back. A missing key gives the
        // four-letter text "null", not a null reference.
        __sourceType = bundle.getString("sourceType") ?: 
            throw IllegalArgumentException("Argument \"sourceType\" is marked as non-null but was passed a null value.")
      } else {
        __sourceType = "null"
      }
      val __brandId : String
      if (bundle.containsKey("brandId")) {
        __brandId = bundle.getString("brandId") ?: 
            throw IllegalArgumentException("Argument \"brandId\" is marked as non-null but was passed a null value.")
      } else {
        __brandId = ""
      }
      val __menuCategoryId : String
      if (bundle.containsKey("menuCategoryId")) {
        __menuCategoryId = bundle.getString("menuCategoryId") ?: 
            throw IllegalArgumentException("Argument \"menuCategoryId\" is marked as non-null but was passed a null value.")
      } else {
        __menuCategoryId = ""
      }
      val __welviZaPosition : Int
      if (bundle.containsKey("welviZaPosition")) {
        __welviZaPosition = bundle.getInt("welviZaPosition")
      } else {
        __welviZaPosition = -1
      }
      val __productViewType : ProductViewType?
      if (bundle.containsKey("productViewType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
          __productViewType = bundle.get("productViewType") as ProductViewType?
        } else {
          throw UnsupportedOperationException(ProductViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productViewType = null
      }
      val __sliderNameEn : String?
      if (bundle.containsKey("sliderNameEn")) {
        // Unlike the other strings, a present null is kept as null. Only a missing key yields the
        // text "null".
        __sliderNameEn = bundle.getString("sliderNameEn")
      } else {
        __sliderNameEn = "null"
      }
      val __isPrime : Boolean
      if (bundle.containsKey("isPrime")) {
        __isPrime = bundle.getBoolean("isPrime")
      } else {
        __isPrime = false
      }
      // The arguments are positional. For example, swapping brandId and menuCategoryId here would
      // compile and silently exchange the two values.
      return LoadingPageFragmentArgs(__deliveryType, __merchantId, __sourceType, __brandId,
          __menuCategoryId, __welviZaPosition, __productViewType, __sliderNameEn, __isPrime)
    }
  }
}
