/*
 * Builds the navigation requests that leave the order-tracking screen. The companion factory takes
 * typed arguments and wraps them in one of several private data classes, so callers only ever see
 * NavDirections. Each class pairs a fixed action id from NavActionIds with an arguments Bundle.
 * The Bundle keys are string literals equal to the property names, so renaming a property does not
 * change its key. The Bundle is rebuilt on every read of arguments. Custom argument types go
 * through a runtime check that tries Parcelable first, then Serializable.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.feature_order.orderTracking.domain.entity.ReasonType
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaScreenSpec
import java.io.Serializable
import navigation.NavActionIds

/**
 * The private constructor leaves the companion object as the only entry point, and the class
 * itself holds no state.
 */
public class OrderTrackingDirections private constructor() {
  /**
   * spec is nullable and defaults to null. A null spec is still written under the key, as a null
   * entry, when DeliveryScreenSpec is Parcelable or Serializable.
   */
  private data class ActionOrderTrackingToFeatureDelivery(
    private val spec: DeliveryScreenSpec? = null,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOrderTrackingToFeatureDelivery

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable wins when a type is both. If the type is neither, this nullable argument is
        // left out of the Bundle without any error, unlike the required arguments further down.
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
      }
  }

  /**
   * isFromDeeplink defaults to true here, the opposite of the default in the label action below.
   * The order of the put calls has no effect, since Bundle entries are looked up by key.
   */
  private data class ActionOrderTrackingToProductReplacementDeeplink(
    public val timeStamp: Long,
    public val orderId: Int,
    public val merchantId: Int,
    public val isFromDeeplink: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOrderTrackingToProductReplacementDeeplink

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("timeStamp", this.timeStamp)
        result.putBoolean("isFromDeeplink", this.isFromDeeplink)
        result.putInt("orderId", this.orderId)
        result.putInt("merchantId", this.merchantId)
        return result
      }
  }

  /**
   * Both flags default to false. Example: actionToProductReplacementLabel(7, 1000L, 3, "m", "b")
   * gives a Bundle with orderId=7, timeStamp=1000, merchantId=3, isFromDeeplink=false and
   * isDecisionMade=false.
   */
  private data class ActionOrderTrackingToProductReplacementLabel(
    public val orderId: Int,
    public val timeStamp: Long,
    public val merchantId: Int,
    public val merchantEnglishName: String,
    public val businessUnitId: String,
    public val isFromDeeplink: Boolean = false,
    public val isDecisionMade: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOrderTrackingToProductReplacementLabel

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putLong("timeStamp", this.timeStamp)
        result.putInt("merchantId", this.merchantId)
        result.putString("merchantEnglishName", this.merchantEnglishName)
        result.putString("businessUnitId", this.businessUnitId)
        result.putBoolean("isFromDeeplink", this.isFromDeeplink)
        result.putBoolean("isDecisionMade", this.isDecisionMade)
        return result
      }
  }

  private data class ActionOrderTrackingToGarrinoSeltaRia(
    public val screenSpec: GarrinoSeltaRiaScreenSpec,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOrderTrackingToGarrinoSeltaRia

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // screenSpec is required, so a type that is neither Parcelable nor Serializable is a hard
        // error here. Reading arguments then throws UnsupportedOperationException instead of
        // dropping the key. Kotlin enums are Serializable, so an enum takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(GarrinoSeltaRiaScreenSpec::class.java)) {
          result.putParcelable("screenSpec", this.screenSpec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GarrinoSeltaRiaScreenSpec::class.java)) {
          result.putSerializable("screenSpec", this.screenSpec as Serializable)
        } else {
          throw UnsupportedOperationException(GarrinoSeltaRiaScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToHelpUsFindYouBottomSheet(
    public val orderId: Int,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionToHelpUsFindYouBottomSheet

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  private data class ActionToReasonCancellationFragment(
    public val orderId: Int,
    public val defaultType: ReasonType? = null,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionToReasonCancellationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        // The factory's type parameter ends up under the key defaultType. Leaving it null still
        // writes a null entry, as with spec above.
        if (Parcelable::class.java.isAssignableFrom(ReasonType::class.java)) {
          result.putParcelable("defaultType", this.defaultType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReasonType::class.java)) {
          result.putSerializable("defaultType", this.defaultType as Serializable?)
        }
        return result
      }
  }

  /**
   * Same shape as ActionToHelpUsFindYouBottomSheet: only the action id differs, so the same
   * orderId key reaches a different destination.
   */
  private data class ActionToSupport(
    public val orderId: Int,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionToSupport

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  private data class ActionToTransactionStatus(
    public val behavior: TransactionStatusBehavior,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionToTransactionStatus

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same rule as for screenSpec: if TransactionStatusBehavior is neither Parcelable nor
        // Serializable, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface and hides the concrete class. Because those
   * classes are data classes, two directions built from equal arguments compare equal.
   */
  public companion object DirectionsFactory {
    public fun actionToFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections =
        ActionOrderTrackingToFeatureDelivery(spec)

    public fun actionToProductReplacementDeeplink(
      timeStamp: Long,
      orderId: Int,
      merchantId: Int,
      isFromDeeplink: Boolean = true,
    ): NavDirections = ActionOrderTrackingToProductReplacementDeeplink(timeStamp, orderId,
        merchantId, isFromDeeplink)

    public fun actionToProductReplacementLabel(
      orderId: Int,
      timeStamp: Long,
      merchantId: Int,
      merchantEnglishName: String,
      businessUnitId: String,
      isFromDeeplink: Boolean = false,
      isDecisionMade: Boolean = false,
    ): NavDirections = ActionOrderTrackingToProductReplacementLabel(orderId, timeStamp, merchantId,
        merchantEnglishName, businessUnitId, isFromDeeplink, isDecisionMade)

    public fun actionToGarrinoSeltaRia(screenSpec: GarrinoSeltaRiaScreenSpec): NavDirections =
        ActionOrderTrackingToGarrinoSeltaRia(screenSpec)

    public fun actionToHelpUsFindYouBottomSheet(orderId: Int): NavDirections =
        ActionToHelpUsFindYouBottomSheet(orderId)

    /**
     * The parameter named type is stored as defaultType, and omitting it gives null.
     */
    public fun actionToReasonCancellationFragment(orderId: Int,
        type: ReasonType? = null): NavDirections = ActionToReasonCancellationFragment(orderId, type)

    public fun actionToSupport(orderId: Int): NavDirections = ActionToSupport(orderId)

    public fun actionToTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
        ActionToTransactionStatus(behavior)
  }
}
