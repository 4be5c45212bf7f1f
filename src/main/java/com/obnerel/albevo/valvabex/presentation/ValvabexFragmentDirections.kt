/*
 * Builds the NavDirections that callers hand to the Navigation library to leave the valvabex
 * screen for one of its destinations. Two destinations take no argument and use the library's
 * ActionOnlyNavDirections. Every other factory wraps its single argument in a private class that
 * pairs a fixed action id with a Bundle built on demand. Each of those classes stores its argument
 * under one key, choosing putParcelable or putSerializable by checking the argument's declared
 * class, and bases equality, hash and text on that argument alone. No state is kept between calls,
 * so the factories can be called in any order.
 */
package com.obnerel.albevo.valvabex.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.NavigationIds
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.Address
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.valvabex.presentation.checkout.contract.ValvabexCheckoutSpec
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestSpec
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuSpec
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import com.obnerel.albevo.valvabex_changes.presentation.spec.ValvabexChangesSpec
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import com.obnerel.albevo.voucher.contract.VoucherScreenSpec
import java.io.Serializable

/**
 * Navigation directions out of the valvabex screen. The private constructor blocks instances, so
 * callers reach each destination only through the companion factories.
 */
class ValvabexFragmentDirections private constructor() {
  public companion object {
    /**
     * No argument travels with this action: ActionOnlyNavDirections carries only the id and an
     * empty bundle, and two such objects are equal when their ids are equal.
     */
    public fun toCartHome(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_valvabexFragment_to_cartHome)

    /**
     * Same no-argument shape as toCartHome; only the action id differs.
     */
    public fun toCartSummary(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_valvabexFragment_to_cartSummary)

    /**
     * The spec is only stored in a field here and is written into a Bundle when arguments is read,
     * so a mutable spec changed after this call shows those changes in that bundle.
     */
    public fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        ToDeliveryFeeInfoDialog(spec)

    public fun toValvabexChangesDialog(spec: ValvabexChangesSpec): NavDirections =
        ToValvabexChangesDialog(spec)

    public fun toValvabexCheckoutFragment(spec: ValvabexCheckoutSpec): NavDirections =
        ToValvabexCheckoutFragment(spec)

    /**
     * Unlike the other factories, this one accepts null, and a null address is still written into
     * the bundle under its key rather than left out.
     */
    public
        fun toCalraRaLocationCheckoutV1Fragment(address: Address?): NavDirections =
        ToCalraRaLocationCheckoutV1Fragment(address)

    public fun toValvabexScheduleDialog(spec: ValvabexScheduleScreenSpec): NavDirections =
        ToValvabexScheduleDialog(spec)

    public fun toProductFragment(spec: ProductPageSpec): NavDirections = ToProductFragment(spec)

    public fun toSpecialRequestDialog(spec: ValvabexSpecialRequestSpec): NavDirections =
        ToSpecialRequestDialog(spec)

    public fun toSubCartMenuDialog(spec: SubCartMenuSpec): NavDirections = ToSubCartMenuDialog(spec)

    /**
     * Like every factory that takes an argument, this returns the private class as plain
     * NavDirections, so callers can navigate with it or compare it but cannot read the spec field
     * back.
     */
    public fun toVoucherFragment(spec: VoucherScreenSpec): NavDirections = ToVoucherFragment(spec)

    public fun toVoucherInfoDialog(spec: VoucherInfoValvabexScreenSpec): NavDirections =
        ToVoucherInfoDialog(spec)
  }

  /**
   * Pairs the delivery-fee spec with its action id; the private field means the value leaves this
   * object only through arguments and toString.
   */
  private class ToDeliveryFeeInfoDialog(
    private val spec: DeliveryFeeInfoScreenSpec,
  ) : NavDirections {
    /**
     * The id is fixed for each class, which is why equals and hashCode below look only at spec.
     */
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_deliveryFeeInfoDialog

    /**
     * A new Bundle is built on every read, so a caller that edits the returned bundle does not
     * change what later reads return.
     */
    public override val arguments: Bundle
      /**
       * Only one cast branch matches the spec type; the annotation silences the impossible-cast
       * diagnostic on the other branch.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test checks the declared spec class, not the runtime object, and tries Parcelable
        // first, so a spec type implementing both interfaces always goes through putParcelable.
        // For example, if DeliveryFeeInfoScreenSpec is Parcelable, the bundle holds exactly one
        // entry, spec.
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          // Reached only when the spec type implements neither interface. The exception is thrown
          // when arguments is read, not when the factory is called. Enum types never get here,
          // because every Java enum is Serializable and takes the branch above.
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equal only when the other object is this same class and its spec is equal by the spec's own
     * equals; the action id is not compared because it cannot differ within the class.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToDeliveryFeeInfoDialog) return false
      if (spec != other.spec) return false
      return true
    }

    /**
     * Delegates to spec so that equal instances hash alike, as the equals contract needs.
     */
    public override fun hashCode(): Int = spec.hashCode()

    /**
     * The text embeds the spec's own toString, so whatever the spec prints appears wherever this
     * object is logged.
     */
    public override fun toString(): String = "ActionValvabexFragmentToDeliveryFeeInfoDialog(spec=$spec)"
  }

  /**
   * Same layout as the delivery-fee class; its argument also goes under the key spec, so each
   * destination's argument shares that one name.
   */
  private class ToValvabexChangesDialog(
    private val spec: ValvabexChangesSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_valvabexChangesDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ValvabexChangesSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToValvabexChangesDialog) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToValvabexChangesDialog(spec=$spec)"
  }

  /**
   * Checkout destination; the bundle key and the branch order match the other spec classes, so
   * changing either in one class makes it differ from the rest.
   */
  private class ToValvabexCheckoutFragment(
    private val spec: ValvabexCheckoutSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_valvabexCheckoutFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValvabexCheckoutSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValvabexCheckoutSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ValvabexCheckoutSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToValvabexCheckoutFragment) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToValvabexCheckoutFragment(spec=$spec)"
  }

  /**
   * The only class whose argument may be null and has a null default, although the factory always
   * passes the address explicitly.
   */
  private class ToCalraRaLocationCheckoutV1Fragment(
    private val address: Address? = null,
  ) : NavDirections {
    public override val actionId: Int =
        NavigationIds.action_valvabexFragment_to_calraRaLocationCheckoutV1Fragment

    /**
     * Has no suppression and no throwing branch: the first branch passes address without a cast,
     * which compiles only because Address is itself Parcelable, so that branch is the one taken.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          // A null address is stored as a null entry, so the address key is present in the bundle
          // either way.
          result.putParcelable("address", this.address)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToCalraRaLocationCheckoutV1Fragment) return false
      // Two directions with null addresses compare equal, because Kotlin's != on nullable values
      // treats two nulls as equal.
      if (address != other.address) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so a direction without an address
     * hashes to 0, which stays consistent with equals.
     */
    public override fun hashCode(): Int = address.hashCode()

    public override fun toString(): String =
        "ActionValvabexFragmentToCalraRaLocationCheckoutV1Fragment(address=$address)"
  }

  /**
   * Schedule dialog; reading arguments throws UnsupportedOperationException if
   * ValvabexScheduleScreenSpec implements neither Parcelable nor Serializable.
   */
  private class ToValvabexScheduleDialog(
    private val spec: ValvabexScheduleScreenSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_valvabexScheduleDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValvabexScheduleScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValvabexScheduleScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ValvabexScheduleScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToValvabexScheduleDialog) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToValvabexScheduleDialog(spec=$spec)"
  }

  /**
   * The product page spec comes from another feature package, yet it is stored under the same key
   * spec as the valvabex specs.
   */
  private class ToProductFragment(
    private val spec: ProductPageSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_productFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The choice of put method rests on ProductPageSpec's declared interfaces, so a subclass
        // instance that adds Parcelable does not change which branch runs.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToProductFragment) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToProductFragment(spec=$spec)"
  }

  /**
   * Special-request dialog; it follows the same rules as the delivery-fee class for key, branch
   * order and failure.
   */
  private class ToSpecialRequestDialog(
    private val spec: ValvabexSpecialRequestSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_specialRequestDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValvabexSpecialRequestSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValvabexSpecialRequestSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ValvabexSpecialRequestSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToSpecialRequestDialog) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToSpecialRequestDialog(spec=$spec)"
  }

  /**
   * Sub-cart menu dialog; an equal spec gives an equal direction, so two instances built from
   * equal specs cannot be told apart by equals.
   */
  private class ToSubCartMenuDialog(
    private val spec: SubCartMenuSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_subCartMenuDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SubCartMenuSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubCartMenuSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(SubCartMenuSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToSubCartMenuDialog) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToSubCartMenuDialog(spec=$spec)"
  }

  /**
   * Leads to a fragment rather than a dialog, but builds its arguments exactly as the dialog
   * classes do.
   */
  private class ToVoucherFragment(
    private val spec: VoucherScreenSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_voucherFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VoucherScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(VoucherScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToVoucherFragment) return false
      if (spec != other.spec) return false
      return true
    }

    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToVoucherFragment(spec=$spec)"
  }

  /**
   * Voucher info dialog; its spec type differs from the one used by the voucher fragment
   * direction, so the two classes never compare equal even when their specs print alike.
   */
  private class ToVoucherInfoDialog(
    private val spec: VoucherInfoValvabexScreenSpec,
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_valvabexFragment_to_voucherInfoDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VoucherInfoValvabexScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherInfoValvabexScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(VoucherInfoValvabexScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToVoucherInfoDialog) return false
      if (spec != other.spec) return false
      return true
    }

    /**
     * Matches equals: two voucher-info directions with equal specs produce the same hash.
     */
    public override fun hashCode(): Int = spec.hashCode()

    public override fun toString(): String = "ActionValvabexFragmentToVoucherInfoDialog(spec=$spec)"
  }
}
