/*
 * Carries the arguments for an order tracking screen as a NavArgs value, and rebuilds them from a
 * Bundle. fromBundle reads each key in turn. It throws IllegalArgumentException when orderId,
 * finishActivity or sourceType is absent, or when sourceType is null. It falls back to defaults
 * for the four optional keys. equals, hashCode and toString cover all seven properties, so two
 * instances read from bundles holding the same values are equal.
 */
package com.albevo.feature.charizard

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks in fromBundle, so an instance built with the defaults
 * equals one read from a bundle that omits those keys; timeStamp is -1 when none is given.
 */
class OrderTrackingFragmentArgs(
  val orderId: Int,
  val finishActivity: Boolean,
  val sourceType: String,
  val openHelpUsFindYou: Boolean = false,
  val openOrderImprove: Boolean = false,
  val rating: Int = 0,
  val timeStamp: Long = -1
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderTrackingFragmentArgs) return false
    if (orderId != other.orderId) return false
    if (finishActivity != other.finishActivity) return false
    if (sourceType != other.sourceType) return false
    if (openHelpUsFindYou != other.openHelpUsFindYou) return false
    if (openOrderImprove != other.openOrderImprove) return false
    if (rating != other.rating) return false
    if (timeStamp != other.timeStamp) return false
    return true
  }

  /**
   * Starts from orderId and folds in each property with a multiply-by-31 step; for example,
   * orderId 5 with finishActivity true gives 31*5 + 1231 = 1386 before sourceType is added.
   */
  override fun hashCode(): Int {
    var result = orderId
    result = 31 * result + finishActivity.hashCode()
    result = 31 * result + sourceType.hashCode()
    result = 31 * result + openHelpUsFindYou.hashCode()
    result = 31 * result + openOrderImprove.hashCode()
    result = 31 * result + rating
    result = 31 * result + timeStamp.hashCode()
    return result
  }

  override fun toString(): String =
      "OrderTrackingFragmentArgs(orderId=$orderId, finishActivity=$finishActivity, sourceType=$sourceType, openHelpUsFindYou=$openHelpUsFindYou, openOrderImprove=$openOrderImprove, rating=$rating, timeStamp=$timeStamp)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderTrackingFragmentArgs {
      // Sets the bundle's class loader to this class's before any value is read, so values are
      // unparcelled with that loader.
      bundle.classLoader = OrderTrackingFragmentArgs::class.java.classLoader
      val __orderId : Int?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __finishActivity : Boolean?
      if (bundle.containsKey("finishActivity")) {
        __finishActivity = bundle.getBoolean("finishActivity")
      } else {
        throw IllegalArgumentException("Required argument \"finishActivity\" is missing and does not have an android:defaultValue")
      }
      val __sourceType : String?
      if (bundle.containsKey("sourceType")) {
        __sourceType = bundle.getString("sourceType")
        // getString also returns null when the key holds a non-String value, so a present key can
        // still fail here.
        if(__sourceType == null) {
          throw IllegalArgumentException("Argument \"sourceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceType\" is missing and does not have an android:defaultValue")
      }
      // Absent optional keys take the same defaults as the constructor parameters.
      val __openHelpUsFindYou : Boolean?
      if (bundle.containsKey("openHelpUsFindYou")) {
        __openHelpUsFindYou = bundle.getBoolean("openHelpUsFindYou")
      } else {
        __openHelpUsFindYou = false
      }
      val __openOrderImprove : Boolean?
      if (bundle.containsKey("openOrderImprove")) {
        __openOrderImprove = bundle.getBoolean("openOrderImprove")
      } else {
        __openOrderImprove = false
      }
      val __rating : Int?
      if (bundle.containsKey("rating")) {
        __rating = bundle.getInt("rating")
      } else {
        __rating = 0
      }
      val __timeStamp : Long?
      if (bundle.containsKey("timeStamp")) {
        __timeStamp = bundle.getLong("timeStamp")
      } else {
        __timeStamp = -1
      }
      return OrderTrackingFragmentArgs(__orderId, __finishActivity, __sourceType, __openHelpUsFindYou,
          __openOrderImprove, __rating, __timeStamp)
    }
  }
}
