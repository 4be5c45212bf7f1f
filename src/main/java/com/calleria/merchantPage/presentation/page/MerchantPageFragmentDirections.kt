/*
 * Builds the navigation directions that leave the food merchant page. Each companion factory wraps
 * its arguments in a private NavDirections class. That class's actionId names the navigation
 * action, and its arguments getter packs the values into a new Bundle under fixed keys. The
 * merchant info factory builds no class here and returns the commerce actions' simple text dialog
 * direction. The getters run every time the arguments are read, so each read gets a new Bundle.
 */
package com.calleria.merchantPage.presentation.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.albevo.R
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchantPage.presentation.commerce.MerchantPageCommerceActions
import com.albevo.feature_group_order_contract.StartGroupOrderLauncher
import resources.ViewIds
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

/**
 * Navigation directions out of the food merchant page; the action classes are private and built
 * only through the companion factories.
 */
class MerchantPageFragmentDirections private constructor() {
  /**
   * Carries a product change spec to the choose-products dialog under the key "spec".
   */
  private data class ActionToChangeProduct(
    val spec: ChangeProductDialogSpec
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToChooseProductsDialog

    /**
     * The checks look at the declared spec class, not the instance, so the branch is fixed for
     * this type. A spec type that implements neither interface throws when the arguments are read,
     * not when the direction is built.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the category to open in the merchant menu under the int key "categoryId".
   */
  private data class ActionToMerchantMenu(
    val categoryId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_merchantPageFragment_to_merchantMenu

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }

  /**
   * Keys follow [MerchantWheelPickerBottomSheetArgs]; the save-text flag is left out, so the sheet
   * reads its default.
   */
  private data class ActionToDeliverySchedule(
    val merchantId: Int,
    val selectedDate: LocalDate?,
    val selectedTime: LocalTime?,
    val isAvailableForDeliveryNow: Boolean,
    val minEta: Int,
    val isPrime: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_merchantPageFragment_to_wheelPickerBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("merchantId", this.merchantId)
        // LocalDate and LocalTime are Serializable, so they go in through putSerializable. A null
        // date or time is stored as a null entry under its key rather than left out.
        result.putSerializable("selectedDate", this.selectedDate)
        result.putSerializable("selectedTime", this.selectedTime)
        result.putBoolean("isAvailableForDeliveryNow", this.isAvailableForDeliveryNow)
        result.putInt("minEta", this.minEta)
        result.putBoolean("isPrime", this.isPrime)
        return result
      }
  }

  /**
   * Uses the same class-level Parcelable or Serializable check as the change-product spec, under
   * the key "launcher". A launcher type that is neither fails only when the arguments are read.
   */
  private data class ActionToStartGroupOrder(
    val launcher: StartGroupOrderLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.action_merchantPageFragment_to_startGroupOrder

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StartGroupOrderLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StartGroupOrderLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(StartGroupOrderLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToChangeProduct(spec: ChangeProductDialogSpec): NavDirections =
        ActionToChangeProduct(spec)

    fun actionToMerchantMenu(categoryId: Int): NavDirections = ActionToMerchantMenu(categoryId)

    /**
     * The merchant info text opens in the merchant page's simple text sheet.
     */
    fun actionToMerchantInfo(text: String, isPrime: Boolean): NavDirections =
        MerchantPageCommerceActions.simpleTextDialogAction(text, isPrime)

    /**
     * The arguments are passed on by position. Two Ints (merchantId, minEta) and two Booleans
     * (isAvailableForDeliveryNow, isPrime) sit in this list, so swapping either pair would still
     * compile.
     */
    fun actionToDeliverySchedule(
      merchantId: Int,
      selectedDate: LocalDate?,
      selectedTime: LocalTime?,
      isAvailableForDeliveryNow: Boolean,
      minEta: Int,
      isPrime: Boolean,
    ): NavDirections = ActionToDeliverySchedule(
        merchantId, selectedDate, selectedTime, isAvailableForDeliveryNow, minEta, isPrime)

    fun actionToStartGroupOrder(launcher: StartGroupOrderLauncher): NavDirections =
        ActionToStartGroupOrder(launcher)
  }
}
