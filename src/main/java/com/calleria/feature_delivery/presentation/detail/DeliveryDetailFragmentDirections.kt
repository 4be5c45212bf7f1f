/*
 * Builds the navigation actions that leave the delivery detail screen: checkout, the delivery time
 * bottom sheet, a web view, the login graph, order tracking and a schedule dialog. Each private
 * data class pairs a fixed action id from the feature's resources with its arguments. A fresh
 * Bundle is packed each time arguments is read. Callers see only the companion's factory
 * functions, which return plain NavDirections, so the concrete action classes stay hidden. Bundle
 * keys such as "checkoutData", "spec", "url" and "params" are the names the destination reads
 * back, as DeliveryDetailFragmentArgs does with "spec".
 */
package com.calleria.feature_delivery.presentation.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.presentation.checkout.checkout.entity.CheckoutData
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeSpec
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment
import com.calleria.login.domain.model.LoginNavigationParams
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. All access goes through the
 * companion object.
 */
class DeliveryDetailFragmentDirections private constructor() {
  private data class ActionDeliveryDetailFragmentToDeliveryCheckoutFragment(
    val checkoutData: CheckoutData
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_deliveryDetailFragment_to_deliveryCheckoutFragment

    /**
     * The suppression silences warnings on the casts below. At runtime only the branch matching
     * the class's interfaces runs its cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is written with
        // putParcelable. A type implementing neither throws only when arguments is read, not when
        // the action is created.
        if (Parcelable::class.java.isAssignableFrom(CheckoutData::class.java)) {
          result.putParcelable("checkoutData", this.checkoutData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutData::class.java)) {
          result.putSerializable("checkoutData", this.checkoutData as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the delivery time spec under the key "spec", using the same Parcelable-then-Serializable
   * order.
   */
  private data class ActionDeliveryDetailFragmentToDeliveryTimeBottomSheet(
    val spec: DeliveryTimeSpec
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_deliveryDetailFragment_to_deliveryTimeBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryTimeSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the web view's URL type under the key "url". An enum is Serializable, so it takes the
   * second branch unless it also implements Parcelable.
   */
  private data class ActionDeliveryDetailFragmentToDeliveryWebViewFragment(
    val url: DeliveryWebViewFragment.UrlType
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_deliveryDetailFragment_to_deliveryWebViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java)) {
          result.putParcelable("url", this.url as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java)) {
          result.putSerializable("url", this.url as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryWebViewFragment.UrlType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the login parameters under the key "params", using the same type checks and exception
   * path.
   */
  private data class ActionDeliveryDetailFragmentToLoginNav(
    val params: LoginNavigationParams
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_deliveryDetailFragment_to_loginNav

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(LoginNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both values are primitive bundle types, so this action needs no type check and has no
   * exception path.
   */
  private data class ActionDeliveryDetailFragmentToOrderTrackingFragment(
    val trackingHash: String,
    val finishActivity: Boolean
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_deliveryDetailFragment_to_orderTrackingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("trackingHash", this.trackingHash)
        result.putBoolean("finishActivity", this.finishActivity)
        return result
      }
  }

  companion object {

    /**
     * Each factory just wraps its arguments in the matching action. Serialization is deferred
     * until the navigation controller reads arguments.
     */
    fun toCheckout(checkoutData: CheckoutData): NavDirections =
        ActionDeliveryDetailFragmentToDeliveryCheckoutFragment(checkoutData)

    fun toDeliveryTimeBottomSheet(spec: DeliveryTimeSpec): NavDirections =
        ActionDeliveryDetailFragmentToDeliveryTimeBottomSheet(spec)

    fun toWebViewFragment(url: DeliveryWebViewFragment.UrlType): NavDirections =
        ActionDeliveryDetailFragmentToDeliveryWebViewFragment(url)

    fun toLoginNav(params: LoginNavigationParams): NavDirections =
        ActionDeliveryDetailFragmentToLoginNav(params)

    fun toOrderTrackingFragment(trackingHash: String, finishActivity: Boolean): NavDirections =
        ActionDeliveryDetailFragmentToOrderTrackingFragment(trackingHash, finishActivity)

    fun toSnoosendScheduleDialog(spec: SnoosendScheduleScreenSpec): NavDirections =
        ActionSelectAddressesFragmentToSnoosendScheduleDialog(spec)
  }

  /**
   * Packs the schedule spec under the key "spec". Its action id is the resource named for the
   * select addresses fragment's schedule dialog action.
   */
  private data class ActionSelectAddressesFragmentToSnoosendScheduleDialog(
    val spec: SnoosendScheduleScreenSpec
  ) : NavDirections {
    override val actionId: Int = com.calleria.feature_delivery.R.id.action_selectAddressesFragment_to_snoosendScheduleDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(SnoosendScheduleScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
