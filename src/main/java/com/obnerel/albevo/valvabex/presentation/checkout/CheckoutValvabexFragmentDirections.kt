/*
 * Builds the NavDirections for each navigation action that leaves the checkout screen. Each
 * companion factory wraps its arguments in a private NavDirections class, which pairs a fixed
 * action id from NavigationIds with a Bundle built when arguments is read. An object argument is
 * stored as Parcelable if its declared class is Parcelable, otherwise as Serializable, and
 * otherwise the getter throws UnsupportedOperationException. Ints, booleans and strings use typed
 * put calls. equals, hashCode and toString cover every constructor value, so directions built from
 * equal values are equal, and two factories return argument-free ActionOnlyNavDirections.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.valvabex.presentation.transaction_status.TransactionValvabexSuccessStatusBehavior
import com.obnerel.albevo.valvabex_changes.presentation.spec.ValvabexChangesSpec
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import java.io.Serializable
import res.NavigationIds

/**
 * The private constructor means no instance can be created, so callers reach every direction
 * through the ActionFactory companion, for example
 * CheckoutValvabexFragmentDirections.toTrackingOrder(12, false, source).
 */
class CheckoutValvabexFragmentDirections private constructor() {
  companion object ActionFactory {
    /**
     * Returns a new action on each call, but equality is by spec, so two calls with equal specs
     * give equal directions.
     */
    public fun valvabexChangesDialog(spec: ValvabexChangesSpec): NavDirections =
        ValvabexChangesDialogAction(spec)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
     * navigationAction destination receives no values from here.
     */
    public fun toNavigationAction(): NavDirections =
        ActionOnlyNavDirections(actionId = NavigationIds.ViewIds.navigationAction)

    /**
     * The orderId default of -1 is passed on and always written to the bundle, so a destination
     * reading "orderId" gets -1 rather than a missing key when no id is given.
     */
    public fun toPaymentVerificationNav(threeDSType: ThreeDSType, orderId: Int = -1): NavDirections =
        PaymentVerificationNavAction(threeDSType, orderId)

    public fun toPaymentWebPage(launcher: PaymentWebViewLauncher): NavDirections =
        PaymentWebPageNavAction(launcher)

    /**
     * The nullable allowedPaymentTypes and deliveryType pass through unchanged and become null
     * entries in the bundle. The defaults (true, -1, true) match the action class's own defaults.
     */
    public fun toSelectPaymentType(
      currentPaymentType: PaymentType,
      allowedPaymentTypes: AllowedPaymentTypes?,
      deliveryType: DeliveryType?,
      isCashAvailable: Boolean = true,
      merchantId: Int = -1,
      isFromMainFlow: Boolean = true
    ): NavDirections = SelectPaymentTypeNavV1Action(
      currentPaymentType,
      allowedPaymentTypes,
      deliveryType,
      isCashAvailable,
      merchantId,
      isFromMainFlow
    )

    /**
     * No relation between maxAmount and currentValue is checked here; both go into the bundle as
     * plain ints.
     */
    public fun toCustomTipBottomSheet(maxAmount: Int, currentValue: Int): NavDirections =
        CustomTipBottomSheetAction(maxAmount, currentValue)

    public fun toTrackingOrder(
      orderId: Int,
      finishActivity: Boolean,
      sourceType: String
    ): NavDirections =
        TrackingOrderAction(orderId, finishActivity, sourceType)

    /**
     * This factory and toTransactionStatus both store their argument under "behavior", but they
     * differ in behavior type and action id, so the caller picks the destination by picking the
     * factory.
     */
    public fun toTransactionStatusDialog(behavior: TransactionValvabexSuccessStatusBehavior):
        NavDirections = TransactionStatusDialogAction(behavior)

    public fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
        ToTransactionStatusAction(behavior)

    /** The Ooredoo phone number entry, opened before an Ooredoo payment that has no number. */
    public fun toOoredooPhoneNumber(): NavDirections =
        ActionOnlyNavDirections(actionId = NavigationIds.ViewIds.actionCheckoutValvabexFragmentToOoredooPhoneInputDialog)
  }

  private
      /**
       * Holds the spec for the changes dialog. The spec is written into a Bundle only when
       * arguments is read, not when the action is constructed.
       */
      class ValvabexChangesDialogAction(private val spec: ValvabexChangesSpec):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionCheckoutValvabexFragmentToValvabexChangesDialog

    /**
     * A new Bundle is built on every read, so changes a caller makes to one returned bundle do not
     * appear in later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test is on the declared class ValvabexChangesSpec, not the runtime object, so every
        // read takes the same branch. An enum lands in the Serializable branch because Java enums
        // are Serializable. A class that is neither Parcelable nor Serializable makes every read
        // of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else
            throw UnsupportedOperationException(ValvabexChangesSpec::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }

    /**
     * Checks identity first, then type, then compares spec with ==, which calls the spec's equals;
     * directions built from equal but distinct specs therefore compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValvabexChangesDialogAction) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is just the spec's hash, which stays consistent with equals comparing spec alone.
      var result = spec.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCheckoutValvabexFragmentToValvabexChangesDialog(spec=" + spec + ")"
  }

  private
      /**
       * orderId repeats the factory's -1 default, so both paths give the same value when no id is
       * supplied.
       */
      class PaymentVerificationNavAction(private val threeDSType: ThreeDSType, private
      val orderId: Int = -1):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionCheckoutValvabexFragmentToPaymentVerificationNav

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // If ThreeDSType is neither Parcelable nor Serializable, the getter throws before orderId
        // is ever written.
        if (Parcelable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
          result.putParcelable("threeDSType", this.threeDSType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
          result.putSerializable("threeDSType", this.threeDSType as Serializable)
        } else
            throw UnsupportedOperationException(ThreeDSType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        result.putInt("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentVerificationNavAction) return false
      if (threeDSType != other.threeDSType) return false
      if (orderId != other.orderId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = threeDSType.hashCode()
      // Uses the multiply-by-31 fold. With a threeDSType hash of 5 and orderId 7, the result is 31
      // * 5 + 7 = 162. Large values wrap around silently in Int arithmetic.
      result = 31 * result + (orderId)
      return result
    }

    public override fun toString(): String =
        "ActionCheckoutValvabexFragmentToPaymentVerificationNav(threeDSType=" + threeDSType + ", orderId=${orderId})"
  }

  /**
   * Carries the launcher to the payment web page. Equality and hashing depend entirely on the
   * launcher's own equals and hashCode.
   */
  private class PaymentWebPageNavAction(private val launcher: PaymentWebViewLauncher):NavDirections
  {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionCheckoutValvabexFragmentToPaymentWebPageNav

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else
            throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentWebPageNavAction) return false
      if (launcher != other.launcher) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = launcher.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCheckoutValvabexFragmentToPaymentWebPageNav(launcher=" + launcher + ")"
  }

  private
      /**
       * Carries six values to the select payment type destination. currentPaymentType is the only
       * non-null object value, and the getter writes it first.
       */
      class SelectPaymentTypeNavV1Action(
    private val currentPaymentType: PaymentType,
    private val allowedPaymentTypes: AllowedPaymentTypes?,
    private val deliveryType: DeliveryType?,
    private val isCashAvailable: Boolean = true,
    private val merchantId: Int = -1,
    private val isFromMainFlow: Boolean = true
  ):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionCheckoutValvabexFragmentToSelectPaymentTypeNavV1

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("currentPaymentType", this.currentPaymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("currentPaymentType", this.currentPaymentType as Serializable)
        } else
            throw UnsupportedOperationException(PaymentType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        if (Parcelable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
          // This call has no cast, and it compiles only if AllowedPaymentTypes is Parcelable, so
          // this branch is the one taken. A null value is stored as a null entry under the key.
          result.putParcelable("allowedPaymentTypes", this.allowedPaymentTypes)
        } else if (Serializable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
          result.putSerializable("allowedPaymentTypes", this.allowedPaymentTypes as
              Serializable?)
        } else
          throw UnsupportedOperationException(AllowedPaymentTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        // Primitives go in with typed puts and need no class test. The order of the puts does not
        // affect lookup by key.
        result.putBoolean("isCashAvailable", this.isCashAvailable)
        result.putInt("merchantId", this.merchantId)
        if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          // Both uncast calls compile only if DeliveryType is both Parcelable and Serializable, so
          // the first branch wins. A null deliveryType is stored as a null entry.
          result.putParcelable("deliveryType", this.deliveryType)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          result.putSerializable("deliveryType", this.deliveryType)
        } else
          throw UnsupportedOperationException(DeliveryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        result.putBoolean("isFromMainFlow", this.isFromMainFlow)
        return result
      }

    /**
     * Compares all six values in turn and returns false at the first difference, so equality needs
     * every value to match, nulls included.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectPaymentTypeNavV1Action) return false
      if (currentPaymentType != other.currentPaymentType) return false
      if (allowedPaymentTypes != other.allowedPaymentTypes) return false
      if (deliveryType != other.deliveryType) return false
      if (isCashAvailable != other.isCashAvailable) return false
      if (merchantId != other.merchantId) return false
      if (isFromMainFlow != other.isFromMainFlow) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = currentPaymentType.hashCode()
      // A null value contributes 0. With a currentPaymentType hash of 1 and both nullable values
      // null, the first three steps give 1, 31 and 961.
      result = 31 * result + (allowedPaymentTypes?.hashCode() ?: 0)
      result = 31 * result + (deliveryType?.hashCode() ?: 0)
      // Boolean hash codes on the JVM are 1231 for true and 1237 for false, so each flag still
      // changes the result.
      result = 31 * result + (isCashAvailable.hashCode())
      result = 31 * result + (merchantId.hashCode())
      result = 31 * result + (isFromMainFlow.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionCheckoutValvabexFragmentToSelectPaymentTypeNavV1(currentPaymentType=" +
        currentPaymentType + ", allowedPaymentTypes=" + allowedPaymentTypes + ", deliveryType=" +
        deliveryType + ", isCashAvailable=" + isCashAvailable + ", merchantId=" + merchantId +
        ", isFromMainFlow=${isFromMainFlow})"
  }

  private class CustomTipBottomSheetAction(
    private val maxAmount: Int,
    private val currentValue: Int
  ):NavDirections {
    /**
     * This id and the later valvabex ids are named for the valvabex fragment rather than the
     * checkout one. The id is taken as it stands, so this action only works if the graph defines
     * that id from this screen's destination.
     */
    public override val actionId: Int =
        NavigationIds.ViewIds.actionValvabexFragmentToCustomTipBottomSheet

    /**
     * Only plain ints are stored, so this getter has no class test and cannot throw. For example,
     * maxAmount 500 and currentValue 100 give a bundle holding exactly those two keys and values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("maxAmount", this.maxAmount)
        result.putInt("currentValue", this.currentValue)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomTipBottomSheetAction) return false
      if (maxAmount != other.maxAmount) return false
      if (currentValue != other.currentValue) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = maxAmount.hashCode()
      result = 31 * result + (currentValue.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionValvabexFragmentToCustomTipBottomSheet(maxAmount=" + maxAmount +
        ", currentValue=${currentValue})"
  }

  /**
   * sourceType is a non-null String, so the bundle always holds a string entry under "sourceType"
   * alongside the id and the flag.
   */
  private class TrackingOrderAction(
    private val orderId: Int,
    private val finishActivity: Boolean,
    private val sourceType: String
  ):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionValvabexFragmentToTrackingOrder

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("finishActivity", this.finishActivity)
        result.putString("sourceType", this.sourceType)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrackingOrderAction) return false
      if (orderId != other.orderId) return false
      if (finishActivity != other.finishActivity) return false
      if (sourceType != other.sourceType) return false
      return true
    }

    public override fun hashCode(): Int {
      // Folds the three values in constructor order. sourceType adds String.hashCode, so equal
      // text gives equal hashes.
      var result = orderId.hashCode()
      result = 31 * result + (finishActivity.hashCode())
      result = 31 * result + (sourceType.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionValvabexFragmentToTrackingOrder(orderId=" + orderId + ", finishActivity=" +
        finishActivity + ", sourceType=${sourceType})"
  }

  /**
   * Carries a general TransactionStatusBehavior, using the same Parcelable-then-Serializable test
   * as the other object arguments.
   */
  private class ToTransactionStatusAction(
    private val behavior: TransactionStatusBehavior
  ):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.toTransactionStatus

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else
            throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }

    /**
     * Equality is by behavior alone. A ToTransactionStatusAction never equals a
     * TransactionStatusDialogAction, even when both bundles hold the same value, because the type
     * check fails first.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToTransactionStatusAction) return false
      if (behavior != other.behavior) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = behavior.hashCode()
      return result
    }

    public override fun toString(): String =
        "ToTransactionStatus(behavior=" + behavior + ")"
  }

  /**
   * This action is kept apart from ToTransactionStatusAction. It takes the valvabex-specific
   * behavior type and uses a different action id, though both store it under the same "behavior"
   * key.
   */
  private class TransactionStatusDialogAction(
    private val behavior: TransactionValvabexSuccessStatusBehavior
  ):NavDirections {
    public override val actionId: Int =
        NavigationIds.ViewIds.actionValvabexFragmentToTransactionStatusDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test runs against the valvabex-specific behavior class, so a failure throws with
        // that class's name in the message.
        if (Parcelable::class.java.isAssignableFrom(TransactionValvabexSuccessStatusBehavior::class.java))
            {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionValvabexSuccessStatusBehavior::class.java))
            {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else
            throw UnsupportedOperationException(TransactionValvabexSuccessStatusBehavior::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }

    /**
     * Like the plain status action, equality rests on the behavior alone, through the behavior's
     * own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TransactionStatusDialogAction) return false
      if (behavior != other.behavior) return false
      return true
    }

    /**
     * The hash is the behavior's hash alone, which matches equals comparing nothing else.
     */
    public override fun hashCode(): Int {
      var result = behavior.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionValvabexFragmentToTransactionStatusDialog(behavior=" + behavior + ")"
  }
}
