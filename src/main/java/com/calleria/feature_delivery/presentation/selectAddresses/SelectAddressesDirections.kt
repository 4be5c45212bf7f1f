/*
 * Creates the navigation requests that lead away from the address selection screen. Callers reach
 * them only through the companion factories, since the constructor is private and every action
 * class is private, so each request is seen as a plain NavDirections. Each action holds one
 * argument and packs it into a Bundle whenever arguments is read, picking parcel or serializable
 * storage from the argument's declared class. Two factories take no argument and carry just an
 * action id.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeSpec
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.tariffDetails.TariffDetailsSpec
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import java.io.Serializable
import resources.R

class SelectAddressesDirections private constructor() {
  companion object {
    /**
     * Actions built here compare equal when their specs are equal, so two calls with equal specs
     * give equal directions.
     */
    fun toDeliveryDetail(spec: DeliveryDetailSpec): NavDirections =
        DeliveryDetailAction(spec)

    /**
     * Carries only the action id R.id.toEmpty and no arguments.
     */
    fun toEmptyAction(): NavDirections =
        ActionOnlyNavDirections(R.id.toEmpty)

    fun toDeliveryTime(spec: DeliveryTimeSpec): NavDirections =
        DeliveryTimeAction(spec)

    fun toDeliveryVoucher(spec: DeliveryVoucherSpec): NavDirections =
        DeliveryVoucherAction(spec)

    /**
     * The argument goes under the key addressType; every other factory with an argument uses spec.
     */
    fun toSelectUsedAddresses(addressType: AddressType): NavDirections =
        SelectUsedAddressesAction(addressType)

    fun toSnoosendSchedule(spec: SnoosendScheduleScreenSpec): NavDirections =
        SnoosendScheduleAction(spec)

    fun toStory(spec: StoryScreenSpec): NavDirections =
        StoryAction(spec)

    fun toTariffDetails(spec: TariffDetailsSpec): NavDirections =
        TariffDetailsAction(spec)

    /**
     * Opens the tariffs web page; it takes no arguments.
     */
    fun toDeliveryTariffs(): NavDirections =
        ActionOnlyNavDirections(R.id.toDeliveryTariffsWebView)
  }

  /**
   * Pairs the delivery detail destination with its spec; each action class below repeats this
   * shape, changing only the destination id, the argument type and the Bundle key.
   */
  private class DeliveryDetailAction(private val spec: DeliveryDetailSpec) : NavDirections {
    override val actionId: Int = R.id.toDeliveryDetailFragment

    /**
     * A new Bundle is made on every read, so edits a caller makes to one result never reach the
     * next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The test looks at the declared class DeliveryDetailSpec, not the runtime object, so the
      // same branch is taken on every read; Parcelable is tested first, so a type that is both
      // goes in as a parcel.
      if (Parcelable::class.java.isAssignableFrom(DeliveryDetailSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryDetailSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        // Reached only when the declared type is neither Parcelable nor Serializable, in which
        // case every read of arguments throws; Java enums are Serializable, so an enum type never
        // gets here.
        throw UnsupportedOperationException(DeliveryDetailSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * actionId is fixed per class, so only the spec is compared; an action of another class is
     * never equal, even with an equal spec.
     */
    override fun equals(other: Any?): Boolean = other is DeliveryDetailAction &&
        spec == other.spec

    /**
     * Uses the spec alone, in step with equals.
     */
    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToDeliveryDetailFragment(spec=$spec)"
  }

  /**
   * Leads to the delivery time bottom sheet; same storage and equality rules as
   * DeliveryDetailAction.
   */
  private class DeliveryTimeAction(private val spec: DeliveryTimeSpec) : NavDirections {
    override val actionId: Int = R.id.toDeliveryTimeBottomSheet

    override val arguments: Bundle get() {
      val result = Bundle()
      // Chooses storage by DeliveryTimeSpec's declared type, parcel first.
      if (Parcelable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        // Thrown on every read if DeliveryTimeSpec is neither Parcelable nor Serializable.
        throw UnsupportedOperationException(DeliveryTimeSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean = other is DeliveryTimeAction &&
        spec == other.spec

    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToDeliveryTimeBottomSheet(spec=$spec)"
  }

  /**
   * Leads to the delivery voucher bottom sheet with a DeliveryVoucherSpec under the key spec.
   */
  private class DeliveryVoucherAction(private val spec: DeliveryVoucherSpec) : NavDirections {
    override val actionId: Int = R.id.toDeliveryVoucherBottomSheet

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeliveryVoucherSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryVoucherSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        throw UnsupportedOperationException(DeliveryVoucherSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean = other is DeliveryVoucherAction &&
        spec == other.spec

    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToDeliveryVoucherBottomSheet(spec=$spec)"
  }

  /**
   * Leads to the used-addresses screen; the only action whose argument is an AddressType rather
   * than a spec object.
   */
  private class SelectUsedAddressesAction(private val addressType: AddressType) : NavDirections {
    override val actionId: Int = R.id.toSelectUsedAddresses

    override val arguments: Bundle get() {
      val result = Bundle()
      // If AddressType is an enum it is Serializable and is stored by the second branch.
      if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
        result.putParcelable("addressType", addressType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
        result.putSerializable("addressType", addressType as Serializable)
      } else {
        throw UnsupportedOperationException(AddressType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Two actions are equal exactly when their address types are equal.
     */
    override fun equals(other: Any?): Boolean = other is SelectUsedAddressesAction &&
        addressType == other.addressType

    override fun hashCode(): Int =
        addressType.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToSelectUsedAddressesFragment(addressType=$addressType)"
  }

  /**
   * Leads to the schedule dialog with a SnoosendScheduleScreenSpec under the key spec.
   */
  private class SnoosendScheduleAction(private val spec: SnoosendScheduleScreenSpec) : NavDirections {
    override val actionId: Int = R.id.toSnoosendScheduleDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SnoosendScheduleScreenSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        throw UnsupportedOperationException(SnoosendScheduleScreenSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean = other is SnoosendScheduleAction &&
        spec == other.spec

    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToSnoosendScheduleDialog(spec=$spec)"
  }

  /**
   * Leads to the story screen with a StoryScreenSpec under the key spec.
   */
  private class StoryAction(private val spec: StoryScreenSpec) : NavDirections {
    override val actionId: Int = R.id.toStoryFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        throw UnsupportedOperationException(StoryScreenSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean = other is StoryAction &&
        spec == other.spec

    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToStoryFragment(spec=$spec)"
  }

  /**
   * Leads to the tariff details bottom sheet with a TariffDetailsSpec under the key spec.
   */
  private class TariffDetailsAction(private val spec: TariffDetailsSpec) : NavDirections {
    override val actionId: Int = R.id.toTariffDetailsBottomSheet

    /**
     * Rebuilt on each read; throws on every read if TariffDetailsSpec is neither Parcelable nor
     * Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TariffDetailsSpec::class.java)) {
        result.putParcelable("spec", spec as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TariffDetailsSpec::class.java)) {
        result.putSerializable("spec", spec as Serializable)
      } else {
        throw UnsupportedOperationException(TariffDetailsSpec::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean = other is TariffDetailsAction &&
        spec == other.spec

    override fun hashCode(): Int =
        spec.hashCode()

    override fun toString(): String =
        "ActionSelectAddressesFragmentToTariffDetailsBottomSheet(spec=$spec)"
  }
}
