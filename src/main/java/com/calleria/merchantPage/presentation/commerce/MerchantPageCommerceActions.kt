/*
 * Builds the navigation actions that leave the merchant page. Each public factory in the companion
 * wraps its arguments in a private data class implementing NavDirections, which pairs a fixed
 * action id from ActionIds with a Bundle built on demand. A caller passes the returned
 * NavDirections to a navigation controller, which reads actionId to choose the destination and
 * arguments to fill its bundle. Object arguments go in as Parcelable or Serializable depending on
 * their declared type, while primitives and strings go in directly. The bundle keys must match
 * what each destination reads.
 */
package com.calleria.merchantPage.presentation.commerce

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.Address
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import resources.ActionIds
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

/**
 * The private constructor leaves the companion as the only way in; it holds no state, and every
 * call returns a new directions object.
 */
public class MerchantPageCommerceActions private constructor() {
  /**
   * Callers reach the factories either through the class name or through ActionsFactory by name.
   * Each factory only forwards its parameters, in order, to the matching data class constructor.
   */
  public companion object ActionsFactory {
    public fun allBundlesAction(launcher: AllBundlesLauncher): NavDirections =
        ActionCommerceMerchantPageFragmentToAllBundlesNav(launcher)

    public fun bundleDetailsAction(launcher: BundleDetailsLauncher): NavDirections =
        ActionCommerceMerchantPageFragmentToBundleDetailsNav(launcher)

    public fun deliveryFeeInfoAction(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        ActionCommerceMerchantPageFragmentToDeliveryFeeInfoDialog(spec)

    /**
     * Both parameters have defaults, so a call with no arguments yields a null address and isPrime
     * false; the data class repeats the same defaults.
     */
    public fun deliveryLocationAction(address: Address? = null, isPrime: Boolean = false):
        NavDirections = ActionCommerceMerchantPageFragmentToDeliveryLocationMerchantV1Fragment(address, isPrime)

    /**
     * Parameter names differ from the fields they fill: time becomes localTime, date becomes
     * localDate, type becomes deliveryType and location becomes userLocation. These are stored
     * under the keys localTime, localDate, deliveryType and user_location, and any of the four may
     * be null.
     */
    public
        fun deliveryOptionAction(
      merchant: Merchant,
      time: LocalTime?,
      date: LocalDate?,
      type: DeliveryType?,
      location: Location?,
      isFromLocationChoose: Boolean,
    ): NavDirections = ActionCommerceMerchantPageFragmentToDeliveryOptionBottomSheet(merchant, time, date, type, location, isFromLocationChoose)

    public fun favoriteProductAction(merchantId: Int): NavDirections =
        ActionCommerceMerchantPageFragmentToFavoriteProduct(merchantId)

    /**
     * Unlike the others, this one has no data class of its own: ActionOnlyNavDirections carries
     * only the id and an empty argument bundle.
     */
    public fun noArgsAction(): NavDirections = ActionOnlyNavDirections(ActionIds.noArgs)

    public fun loginAction(onlyLogin: Boolean): NavDirections = ActionCommerceMerchantPageFragmentToLoginNav(onlyLogin)

    public fun merchantPromoAction(merchantPromoData: MerchantPromoDialogData): NavDirections =
        ActionCommerceMerchantPageFragmentToMerchantPromoBottomSheet(merchantPromoData)

    public fun merchantReviewsAction(
      businessUnitId: String,
      merchantId: Int,
      merchantName: String,
    ): NavDirections = ActionCommerceMerchantPageFragmentToMerchantReviewsFragment(businessUnitId, merchantId, merchantName)

    /**
     * This destination's bundle uses snake_case keys (branch_id, merchant_id, brand_id,
     * merchant_name, is_from_search), while the product search below stores similar values under
     * camelCase keys.
     */
    public fun shopListBuilderAction(
      branchId: String,
      merchantId: Int,
      brandId: String,
      merchantName: String,
      isFromSearch: Boolean,
    ): NavDirections = ActionCommerceMerchantPageFragmentToShopListBuilderFragment(branchId, merchantId, brandId, merchantName, isFromSearch)

    public fun simpleTextDialogAction(text: String, isPrime: Boolean = false): NavDirections =
        ActionMerchantPageFragmentToBottomSimpleTextDialog(text, isPrime)

    /**
     * Only the first five parameters are required. The defaults are mirrored in the data class and
     * are always written to the bundle. So when the caller leaves them out, the destination still
     * sees subcategoryId -1, sourceId 0, viewType 1 and categorySetType -1.
     */
    public
        fun categoryPageAction(
      deliveryType: String?,
      merchantId: Int,
      merchantName: String,
      categoryId: Int,
      brandId: String,
      subcategoryId: Int = -1,
      sourceType: String? = null,
      sourceName: String? = "",
      sourceId: Int = 0,
      categoryTitle: String? = null,
      viewType: Int = 1,
      buttonType: String? = null,
      carouselType: String? = null,
      categorySetType: Int = -1,
    ): NavDirections = ActionMerchantPageFragmentToCategoryPageFragment(deliveryType, merchantId, merchantName, categoryId,
        brandId, subcategoryId, sourceType, sourceName, sourceId, categoryTitle, viewType,
        buttonType, carouselType, categorySetType)

    /**
     * deliveryType and searchTerm may be null; hasInventory is required and has no default.
     */
    public
        fun commerceProductSearchAction(
      menuId: Int,
      merchantId: Int,
      merchantName: String,
      brandId: String,
      branchId: String,
      deliveryType: String?,
      searchTerm: String?,
      hasInventory: Boolean,
    ): NavDirections = ActionMerchantPageFragmentToCommerceProductSearchFragment(menuId, merchantId, merchantName, brandId, branchId, deliveryType, searchTerm, hasInventory)

    /**
     * ProductPageSpec is stored under the key spec, the same key the delivery fee dialog uses for
     * its own spec type.
     */
    public fun productAction(spec: ProductPageSpec): NavDirections = ActionMerchantPageFragmentToProductFragment(spec)
  }

  /**
   * Equality and hashCode come from the data class, so two directions built from equal launchers
   * compare equal.
   */
  private data class ActionCommerceMerchantPageFragmentToAllBundlesNav(
    public val launcher: AllBundlesLauncher,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.allBundles

    /**
     * A fresh Bundle is built on every read of arguments, so changes to a returned bundle do not
     * carry over to the next read.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class AllBundlesLauncher, not on the runtime object. If the
        // declared type implements Parcelable, the cast below cannot fail. A launcher subtype that
        // is Parcelable while the declared type is not still falls through to the later branches.
        // Parcelable is checked first, so a type implementing both is written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AllBundlesLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllBundlesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Thrown while the bundle is read, not when the factory is called, so a type that is
          // neither Parcelable nor Serializable fails only at navigation time.
          throw UnsupportedOperationException(AllBundlesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern as the all-bundles direction, for BundleDetailsLauncher under the key launcher;
   * only the declared type and the action id differ.
   */
  private data class ActionCommerceMerchantPageFragmentToBundleDetailsNav(
    public val launcher: BundleDetailsLauncher,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.bundleDetails

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BundleDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the delivery fee spec. Its bundle has the single key spec, filled by the same
   * Parcelable-then-Serializable test, and it throws if DeliveryFeeInfoScreenSpec is neither.
   */
  private data class ActionCommerceMerchantPageFragmentToDeliveryFeeInfoDialog(
    public val spec: DeliveryFeeInfoScreenSpec,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.deliveryFeeInfo

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCommerceMerchantPageFragmentToDeliveryLocationMerchantV1Fragment(
    public val address: Address? = null,
    public val isPrime: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.deliveryLocation

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the required arguments, the nullable address has no else branch. If Address is
        // neither Parcelable nor Serializable, no address key is written and nothing is thrown.
        // The nullable cast lets a null address through as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        // isPrime is written in every case, so the bundle always has at least this one key.
        result.putBoolean("isPrime", this.isPrime)
        return result
      }
  }

  /**
   * Only merchant is required; the other five fields default to null or false, though the factory
   * above always passes all six.
   */
  private data class ActionCommerceMerchantPageFragmentToDeliveryOptionBottomSheet(
    public val merchant: Merchant,
    public val localTime: LocalTime? = null,
    public val localDate: LocalDate? = null,
    public val deliveryType: DeliveryType? = null,
    public val userLocation: Location? = null,
    public val isFromLocationChoose: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.deliveryOption

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // merchant is the one object here whose type must be storable; the four nullable objects
        // that follow have no throwing branch.
        if (Parcelable::class.java.isAssignableFrom(Merchant::class.java)) {
          result.putParcelable("merchant", this.merchant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Merchant::class.java)) {
          result.putSerializable("merchant", this.merchant as Serializable)
        } else {
          throw UnsupportedOperationException(Merchant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // java.time.LocalTime and LocalDate implement Serializable and not Parcelable, so these
        // two go through putSerializable, and null values are stored as null entries.
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putParcelable("localTime", this.localTime as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putSerializable("localTime", this.localTime as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
          result.putParcelable("localDate", this.localDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
          result.putSerializable("localDate", this.localDate as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          result.putParcelable("deliveryType", this.deliveryType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
          result.putSerializable("deliveryType", this.deliveryType as Serializable?)
        }
        // android.location.Location implements Parcelable, so the location takes the first branch;
        // a null userLocation is stored as a null parcelable under user_location.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("user_location", this.userLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("user_location", this.userLocation as Serializable?)
        }
        // The last two keys use snake_case, unlike the camelCase keys above.
        result.putBoolean("is_from_location_choose", this.isFromLocationChoose)
        return result
      }
  }

  /**
   * Carries only an Int, so no type test is needed; the bundle always has merchantId.
   */
  private data class ActionCommerceMerchantPageFragmentToFavoriteProduct(
    public val merchantId: Int,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.favoriteProduct

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("merchantId", this.merchantId)
        return result
      }
  }

  /**
   * The field onlyLogin is stored under only_login, so the login destination must read that key.
   */
  private data class ActionCommerceMerchantPageFragmentToLoginNav(
    public val onlyLogin: Boolean,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.login

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("only_login", this.onlyLogin)
        return result
      }
  }

  /**
   * The bundle still tests the promo data type at run time and throws on read if it is neither
   * Parcelable nor Serializable.
   */
  private data class ActionCommerceMerchantPageFragmentToMerchantPromoBottomSheet(
    public val merchantPromoData: MerchantPromoDialogData,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.merchantPromo

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MerchantPromoDialogData::class.java)) {
          result.putParcelable("merchantPromoData", this.merchantPromoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantPromoDialogData::class.java)) {
          result.putSerializable("merchantPromoData", this.merchantPromoData as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantPromoDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three values go in directly; both strings are non-null here, so the destination always
   * receives real values for them.
   */
  private data class ActionCommerceMerchantPageFragmentToMerchantReviewsFragment(
    public val businessUnitId: String,
    public val merchantId: Int,
    public val merchantName: String,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.merchantReviews

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("businessUnitId", this.businessUnitId)
        result.putInt("merchantId", this.merchantId)
        result.putString("merchantName", this.merchantName)
        return result
      }
  }

  private data class ActionCommerceMerchantPageFragmentToShopListBuilderFragment(
    public val branchId: String,
    public val merchantId: Int,
    public val brandId: String,
    public val merchantName: String,
    public val isFromSearch: Boolean,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.shopListBuilder

    override public val arguments: Bundle
      get() {
        // Every field is non-null, so all five keys are present with values.
        val result = Bundle()
        result.putString("branch_id", this.branchId)
        result.putInt("merchant_id", this.merchantId)
        result.putString("brand_id", this.brandId)
        result.putString("merchant_name", this.merchantName)
        result.putBoolean("is_from_search", this.isFromSearch)
        return result
      }
  }

  /**
   * Uses the same isPrime key name and default as the delivery location direction.
   */
  private data class ActionMerchantPageFragmentToBottomSimpleTextDialog(
    public val text: String,
    public val isPrime: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.simpleTextDialog

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        result.putBoolean("isPrime", this.isPrime)
        return result
      }
  }

  /**
   * Fourteen fields, of which the first five have no default; all fourteen are written to the
   * bundle.
   */
  private data class ActionMerchantPageFragmentToCategoryPageFragment(
    public val deliveryType: String?,
    public val merchantId: Int,
    public val merchantName: String,
    public val categoryId: Int,
    public val brandId: String,
    public val subcategoryId: Int = -1,
    public val sourceType: String? = null,
    public val sourceName: String? = "",
    public val sourceId: Int = 0,
    public val categoryTitle: String? = null,
    public val viewType: Int = 1,
    public val buttonType: String? = null,
    public val carouselType: String? = null,
    public val categorySetType: Int = -1,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.categoryPage

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deliveryType", this.deliveryType)
        result.putInt("merchantId", this.merchantId)
        result.putString("merchantName", this.merchantName)
        result.putInt("categoryId", this.categoryId)
        result.putInt("subcategoryId", this.subcategoryId)
        result.putString("sourceType", this.sourceType)
        result.putString("sourceName", this.sourceName)
        result.putInt("sourceId", this.sourceId)
        result.putString("categoryTitle", this.categoryTitle)
        // brandId is written after categoryTitle rather than in declaration order. Bundle lookups
        // are by key, so the order of puts has no effect.
        result.putString("brandId", this.brandId)
        result.putInt("viewType", this.viewType)
        result.putString("buttonType", this.buttonType)
        result.putString("carouselType", this.carouselType)
        result.putInt("categorySetType", this.categorySetType)
        return result
      }
  }

  /**
   * Mixes required and nullable strings. putString accepts null, so a null deliveryType or
   * searchTerm is stored as a key with a null value rather than omitted.
   */
  private data class ActionMerchantPageFragmentToCommerceProductSearchFragment(
    public val menuId: Int,
    public val merchantId: Int,
    public val merchantName: String,
    public val brandId: String,
    public val branchId: String,
    public val deliveryType: String?,
    public val searchTerm: String?,
    public val hasInventory: Boolean,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.commerceProductSearch

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("menuId", this.menuId)
        result.putInt("merchantId", this.merchantId)
        result.putString("merchantName", this.merchantName)
        result.putString("brandId", this.brandId)
        result.putString("branchId", this.branchId)
        result.putString("deliveryType", this.deliveryType)
        result.putString("searchTerm", this.searchTerm)
        result.putBoolean("hasInventory", this.hasInventory)
        return result
      }
  }

  private data class ActionMerchantPageFragmentToProductFragment(
    public val spec: ProductPageSpec,
  ) : NavDirections {
    override public val actionId: Int = ActionIds.product

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Same declared-type test as above; a ProductPageSpec that is neither Parcelable nor
        // Serializable throws when the arguments are read.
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
  }
}
