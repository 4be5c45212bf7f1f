/*
 * Builds the navigation actions the homepage screen can fire. Each action is a NavDirections value
 * that pairs a destination id from NavIds with a Bundle of arguments. Callers reach these only
 * through the companion factory functions, which return private data classes typed as
 * NavDirections; the navigation library then reads actionId and arguments from the returned value.
 * Each arguments getter builds a fresh Bundle on every read. It writes primitives directly and,
 * for object arguments, chooses putParcelable or putSerializable by a runtime check on the
 * declared type. The receiving destinations find values only under these exact string keys.
 */
package com.calleria.forefront.homepage.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.credit_card.presentation.CreditCardSpec
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsSpec
import com.calleria.forefront.account.presentation.wallet.WalletFragment.WalletTab
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewSpec
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.forefront.homepage.domain.entity.VideoFeedScreenSpec
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.login.presentation.registration.RegistrationNavigationParams
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.favorites.main.contract.FavoritesScreenSpec
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenSpec
import com.obnerel.albevo.snoonumarket.contract.AlbevoMarketScreenSpec
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import java.io.Serializable

/**
 * The private constructor keeps callers from creating the outer class, so everything is reached
 * through the companion object.
 */
class HomepageFragmentDirections private constructor() {
  /**
   * Carries one screen spec to the favourite-merchant list. Because it is a data class, two
   * instances built from equal specs compare equal and share a hash code.
   */
  private data class ToFavoriteMerchantList(
    private val spec: FavoriteMerchantListScreenSpec,
  ) : NavDirections {
    /**
     * actionId is read from NavIds once, when the direction is constructed, and stays fixed
     * afterwards.
     */
    override val actionId: Int = NavIds.toFavoriteMerchantList

    /**
     * This is recomputed on each access and builds a new Bundle every time, so changes a caller
     * makes to one returned Bundle never show up in the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object. putParcelable below
        // takes spec with no cast, so the declared type is already a Parcelable and this is the
        // branch taken. The Serializable and exception branches would only apply if that type
        // changed.
        if (Parcelable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable. The
          // failure surfaces when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(FavoriteMerchantListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Has the same shape as the merchant-list direction and is keyed "spec", but it is bound to the
   * favourite-product list destination id.
   */
  private data class ToFavoriteProductList(
    private val spec: FavoriteProductListScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toFavoriteProductList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(FavoriteProductListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the favourites screen spec under key "spec". The uncast putParcelable shows that the
   * Parcelable branch is the one in use.
   */
  private data class ToFavorites(
    private val spec: FavoritesScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toFavorites

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavoritesScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(FavoritesScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(FavoritesScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds three required values plus three optional ones. The optional defaults are written into
   * the Bundle too, so the receiver always finds the useTaldeTec and targetFoodCourtId keys even
   * when the caller skipped them.
   */
  private data class ToEvviNo(
    val categoryId: Int,
    val filters: FastFilterStatuses,
    val sourceType: String,
    val useTaldeTec: Boolean = false,
    val tags: FilterTagItems? = null,
    val targetFoodCourtId: String? = null,
  ) : NavDirections {
    override val actionId: Int = NavIds.toEvviNo

    /**
     * Example: toEvviNo(5, filters, "home") yields categoryId=5, filters, sourceType="home",
     * useTaldeTec=false, tags=null and targetFoodCourtId=null, provided both filter types pass
     * their class checks.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        // filters is cast even in the Parcelable branch, so FastFilterStatuses is not statically
        // known to be Parcelable. The cast succeeds because this branch runs only when the class
        // check says it is.
        if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          throw UnsupportedOperationException(FastFilterStatuses::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("sourceType", this.sourceType)
        result.putBoolean("useTaldeTec", this.useTaldeTec)
        // Unlike filters, tags has no exception branch. If FilterTagItems were neither Parcelable
        // nor Serializable, the "tags" key would simply be left out. The nullable casts let a null
        // tags value be stored under the key.
        if (Parcelable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
          result.putParcelable("tags", this.tags as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
          result.putSerializable("tags", this.tags as Serializable?)
        }
        // putString accepts null, so an absent food-court id is stored as a null entry rather than
        // omitted.
        result.putString("targetFoodCourtId", this.targetFoodCourtId)
        return result
      }
  }

  /**
   * Opens the order pages for one order. toOrderPagesNavigation always passes timeStamp, so the
   * -1L default is never used by callers going through that factory.
   */
  private data class ToOrderPagesNavigation(
    val orderId: Int,
    val finishActivity: Boolean,
    val sourceType: String,
    val timeStamp: Long = -1L,
  ) : NavDirections {
    override val actionId: Int = NavIds.toOrderPagesNavigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("finishActivity", this.finishActivity)
        result.putString("sourceType", this.sourceType)
        // The value is written as a Long, so the receiver must read "timeStamp" with a Long getter
        // to get it back.
        result.putLong("timeStamp", this.timeStamp)
        return result
      }
  }

  /**
   * Passes the reviewable-products spec under "spec". As with the other spec directions, the
   * uncast putParcelable shows which branch applies.
   */
  private data class ToReviewableProducts(
    private val spec: ReviewableProductsScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toReviewableProducts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReviewableProductsScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(ReviewableProductsScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ReviewableProductsScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Bound to NavIds.toAlbevoMarketplace. The receiver must read "spec" back with the getter that
   * matches whichever branch the class check selects here.
   */
  private data class ToAlbevoMarketplace(
    private val spec: AlbevoMarketScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toAlbevoMarketplace

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AlbevoMarketScreenSpec::class.java)) {
          // Here the Serializable branch needs no cast while the Parcelable branch does. This
          // indicates that AlbevoMarketScreenSpec is declared Serializable.
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlbevoMarketScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec)
        } else {
          throw UnsupportedOperationException(AlbevoMarketScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a single Int. Example: toSupport(42) gives actionId NavIds.toSupport and a Bundle
   * holding only orderId=42.
   */
  private data class ToSupport(
    val orderId: Int,
  ) : NavDirections {
    override val actionId: Int = NavIds.toSupport

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  /**
   * behavior is cast in both branches, so TransactionStatusBehavior is not statically bound to
   * either interface. The class check decides at run time and throws if neither fits.
   */
  private data class ToTransactionStatus(
    private val behavior: TransactionStatusBehavior,
  ) : NavDirections {
    override val actionId: Int = NavIds.toTransactionStatus

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putParcelable("behavior", this.behavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
          result.putSerializable("behavior", this.behavior as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Video feed direction. The spec is stored under "spec" by the Parcelable path, which compiles
   * without a cast.
   */
  private data class ToVideoFeedFragment(
    private val spec: VideoFeedScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toVideoFeedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VideoFeedScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(VideoFeedScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(VideoFeedScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Achievement details direction, following the same spec-only pattern and key.
   */
  private data class ToAchievementDetails(
    private val spec: AchievementDetailsSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.toAchievementDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(AchievementDetailsSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The argument travels under the key "launcher" rather than "spec", and the receiving screen
   * must use that key.
   */
  private data class ToAllBundles(
    private val launcher: AllBundlesLauncher,
  ) : NavDirections {
    override val actionId: Int = NavIds.toAllBundles

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AllBundlesLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(AllBundlesLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AllBundlesLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Also keyed "launcher". Bundle details and the all-bundles list use separate destination ids.
   */
  private data class ToBundlesPage(
    private val launcher: BundleDetailsLauncher,
  ) : NavDirections {
    override val actionId: Int = NavIds.toBundlesPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BundleDetailsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * A homepage-specific route to the order pages, with more options than ToOrderPagesNavigation
   * and its own action id. All six values are always written, so the two extra flags and rating
   * are present even at their defaults of false and 0.
   */
  private data class ActionHomepageFragmentToOrderPagesNavigation(
    val orderId: Int,
    val sourceType: String,
    val finishActivity: Boolean,
    val openHelpUsFindYou: Boolean,
    val openOrderImprove: Boolean = false,
    val rating: Int = 0,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentToOrderPagesNavigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putString("sourceType", this.sourceType)
        result.putBoolean("finishActivity", this.finishActivity)
        result.putBoolean("openHelpUsFindYou", this.openHelpUsFindYou)
        result.putBoolean("openOrderImprove", this.openOrderImprove)
        result.putInt("rating", this.rating)
        return result
      }
  }

  /**
   * Tracking direction keyed by a string hash rather than an order id. Both values are always
   * written.
   */
  private data class ActionHomepageFragmentToSnoosendOrderTrackingNav(
    val trackingHash: String,
    val finishActivity: Boolean,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentToSnoosendOrderTrackingNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("trackingHash", this.trackingHash)
        result.putBoolean("finishActivity", this.finishActivity)
        return result
      }
  }

  /**
   * spec is nullable, so a null card spec is stored as a null entry under "spec". isFromCheckout
   * defaults to true both here and in toAddCreditCard, so a call that omits it behaves as coming
   * from checkout.
   */
  private data class ActionHomepageFragmentV1ToAddCreditCard(
    private val spec: CreditCardSpec?,
    private val isFromCheckout: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToAddCreditCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        } else {
          // This throw depends only on the declared type, so it would fire even when spec is null.
          throw UnsupportedOperationException(CreditCardSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        return result
      }
  }

  /**
   * Delivery-fee info dialog direction with a single spec argument under "spec".
   */
  private data class ActionHomepageFragmentV1ToDeliveryFeeInfoDialog(
    private val spec: DeliveryFeeInfoScreenSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToDeliveryFeeInfoDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The class default of true is never reached through toDeliveryLocationDialog, which requires
   * isCancelable explicitly.
   */
  private data class ActionHomepageFragmentV1ToDeliveryLocationDialogV1(
    val isCancelable: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToDeliveryLocationDialogV1

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCancelable", this.isCancelable)
        return result
      }
  }

  /**
   * spec is nullable and defaults to null here. The factory requires the argument but accepts
   * null.
   */
  private data class ActionHomepageFragmentV1ToFeatureDelivery(
    private val spec: DeliveryScreenSpec? = null,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToFeatureDelivery

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This has no exception branch. If DeliveryScreenSpec were neither Parcelable nor
        // Serializable, the Bundle would come back empty and navigation would proceed without a
        // spec.
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
      }
  }

  /**
   * Filters dialog direction. The launcher goes under "launcher".
   */
  private data class ActionHomepageFragmentV1ToFiltersDialogV2(
    private val launcher: FiltersLauncher,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToFiltersDialogV2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(FiltersLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Login direction. The snake_case key "only_login" sits beside the camelCase "params", and the
   * receiver must use these exact spellings.
   */
  private data class ActionHomepageFragmentV1ToLoginNav(
    private val params: LoginNavigationParams,
    private val onlyLogin: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToLoginNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(LoginNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // onlyLogin defaults to false here and in toLoginNav, so the Bundle carries
        // only_login=false unless the caller opts in.
        result.putBoolean("only_login", this.onlyLogin)
        return result
      }
  }

  /**
   * Loyalty screen direction, carrying only the spec under "spec".
   */
  private data class ActionHomepageFragmentV1ToLoyaltyFragment(
    private val spec: LoyaltySpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToLoyaltyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(LoyaltySpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Payment web page direction. Its launcher is stored under "launcher".
   */
  private data class ActionHomepageFragmentV1ToPaymentWebPageNav(
    private val launcher: PaymentWebViewLauncher,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToPaymentWebPageNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds only strings and an Int, so no type checks are needed. Example:
   * toProductBasedActivity("12", "home", 2) yields marketplace_category_id="12",
   * navigated_from="home" and top_nav_position=2, all under snake_case keys.
   */
  private data class ActionHomepageFragmentV1ToProductBasedActivity(
    val marketplaceCategoryId: String,
    val navigatedFrom: String,
    val topNavPosition: Int,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToProductBasedActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("marketplace_category_id", this.marketplaceCategoryId)
        result.putString("navigated_from", this.navigatedFrom)
        result.putInt("top_nav_position", this.topNavPosition)
        return result
      }
  }

  /**
   * Profile web view direction, with the spec under "spec".
   */
  private data class ActionHomepageFragmentV1ToProfileWebViewFragment(
    private val spec: ProfileWebViewSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToProfileWebViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileWebViewSpec::class.java)) {
          result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(ProfileWebViewSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileWebViewSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries an analytics source type under "merchantPageViewedSourceType". The value is cast in
   * both branches, and the class check throws if SourceType fits neither interface.
   */
  private data class ActionHomepageFragmentV1ToRecentOrdersNav(
    private val merchantPageViewedSourceType: SourceType,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToRecentOrdersNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SourceType::class.java)) {
          result.putParcelable("merchantPageViewedSourceType", this.merchantPageViewedSourceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SourceType::class.java)) {
          result.putSerializable("merchantPageViewedSourceType", this.merchantPageViewedSourceType as Serializable)
        } else {
          throw UnsupportedOperationException(SourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Registration direction. It has params under "params" and, unlike the login direction, no extra
   * flag.
   */
  private data class ActionHomepageFragmentV1ToRegistrationNav(
    private val params: RegistrationNavigationParams,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToRegistrationNav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java)) {
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(RegistrationNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three arguments are optional. With toSuperAppNavigationDialog() and no arguments, the
   * Bundle holds isFromAllServices=false and, when the class checks pass, null entries for
   * superAppBlock and superAppBox.
   */
  private data class ActionHomepageFragmentV1ToSuperAppNavigationDialog(
    private val superAppBlock: SuperAppBlock? = null,
    private val superAppBox: SuperAppBox? = null,
    private val isFromAllServices: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionHomepageFragmentV1ToSuperAppNavigationDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Neither object key has an exception branch, so a type that fits neither interface leaves
        // its key out instead of failing.
        if (Parcelable::class.java.isAssignableFrom(SuperAppBlock::class.java)) {
          result.putParcelable("superAppBlock", this.superAppBlock as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SuperAppBlock::class.java)) {
          result.putSerializable("superAppBlock", this.superAppBlock as Serializable?)
        }
        // This check is independent of the one above, so one object key can be written while the
        // other is skipped.
        if (Parcelable::class.java.isAssignableFrom(SuperAppBox::class.java)) {
          result.putParcelable("superAppBox", this.superAppBox as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SuperAppBox::class.java)) {
          result.putSerializable("superAppBox", this.superAppBox as Serializable?)
        }
        result.putBoolean("isFromAllServices", this.isFromAllServices)
        return result
      }
  }

  /**
   * Wallet direction. TOP_UP is the default tab both here and in toWallet, so toWallet() with no
   * argument opens on that tab.
   */
  private data class ActionToWallet(
    private val walletTab: WalletTab = WalletTab.TOP_UP,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionToWallet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The tab goes under "wallet_tab". With no else branch, a WalletTab type that fit neither
        // interface would leave the Bundle empty.
        if (Parcelable::class.java.isAssignableFrom(WalletTab::class.java)) {
          result.putParcelable("wallet_tab", this.walletTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WalletTab::class.java)) {
          result.putSerializable("wallet_tab", this.walletTab as Serializable)
        }
        return result
      }
  }

  /**
   * Each factory wraps its arguments in the matching private direction class and returns it typed
   * as NavDirections. Callers outside this file cannot name the concrete classes.
   */
  companion object {
    fun toFavoriteMerchantList(spec: FavoriteMerchantListScreenSpec): NavDirections = ToFavoriteMerchantList(spec)

    fun toFavoriteProductList(spec: FavoriteProductListScreenSpec): NavDirections = ToFavoriteProductList(spec)

    fun toFavorites(spec: FavoritesScreenSpec): NavDirections = ToFavorites(spec)

    /**
     * The default values mirror those of ToEvviNo, so omitted arguments resolve the same way
     * at both levels.
     */
    fun toEvviNo(
      categoryId: Int,
      filters: FastFilterStatuses,
      sourceType: String,
      useTaldeTec: Boolean = false,
      tags: FilterTagItems? = null,
      targetFoodCourtId: String? = null,
    ): NavDirections = ToEvviNo(categoryId, filters, sourceType, useTaldeTec, tags, targetFoodCourtId)

    /**
     * Unlike the class, this factory gives timeStamp no default, so every caller states it
     * explicitly.
     */
    fun toOrderPagesNavigation(
      orderId: Int,
      finishActivity: Boolean,
      sourceType: String,
      timeStamp: Long,
    ): NavDirections = ToOrderPagesNavigation(orderId, finishActivity, sourceType, timeStamp)

    // Action without arguments, only the destination id.
    fun toStaticDestinationNearOrderPages(): NavDirections = ActionOnlyNavDirections(NavIds.staticDestinationNearOrderPages)

    fun toReviewableProducts(spec: ReviewableProductsScreenSpec): NavDirections = ToReviewableProducts(spec)

    fun toAlbevoMarketplace(spec: AlbevoMarketScreenSpec): NavDirections = ToAlbevoMarketplace(spec)

    fun toSupport(orderId: Int): NavDirections = ToSupport(orderId)

    fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections = ToTransactionStatus(behavior)

    fun toVideoFeedFragment(spec: VideoFeedScreenSpec): NavDirections = ToVideoFeedFragment(spec)

    /**
     * Maps to ActionHomepageFragmentToOrderPagesNavigation. Its argument order (orderId,
     * sourceType, finishActivity) differs from toOrderPagesNavigation (orderId, finishActivity,
     * sourceType). openOrderImprove and rating have no defaults at this level.
     */
    fun toOrderPagesFromHomepage(
      orderId: Int,
      sourceType: String,
      finishActivity: Boolean,
      openHelpUsFindYou: Boolean,
      openOrderImprove: Boolean,
      rating: Int,
    ): NavDirections = ActionHomepageFragmentToOrderPagesNavigation(orderId, sourceType,
        finishActivity, openHelpUsFindYou, openOrderImprove, rating)

    fun toSnoosendOrderTracking(trackingHash: String, finishActivity: Boolean): NavDirections =
        ActionHomepageFragmentToSnoosendOrderTrackingNav(trackingHash, finishActivity)

    fun toAddCreditCard(spec: CreditCardSpec?, isFromCheckout: Boolean = true): NavDirections =
        ActionHomepageFragmentV1ToAddCreditCard(spec, isFromCheckout)

    fun toDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec): NavDirections = ActionHomepageFragmentV1ToDeliveryFeeInfoDialog(spec)

    fun toDeliveryLocationDialog(isCancelable: Boolean): NavDirections =
        ActionHomepageFragmentV1ToDeliveryLocationDialogV1(isCancelable)

    /**
     * Callers must pass spec explicitly, null included. Null yields a null "spec" entry when the
     * class check passes.
     */
    fun toFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections = ActionHomepageFragmentV1ToFeatureDelivery(spec)

    fun toFiltersDialog(launcher: FiltersLauncher): NavDirections = ActionHomepageFragmentV1ToFiltersDialogV2(launcher)

    // Action without arguments, only the destination id.
    fun toStaticDestinationNearFilters(): NavDirections = ActionOnlyNavDirections(NavIds.staticDestinationNearFilters)

    /**
     * The only_login flag is set only when a caller passes onlyLogin = true.
     */
    fun toLoginNav(params: LoginNavigationParams, onlyLogin: Boolean = false): NavDirections =
        ActionHomepageFragmentV1ToLoginNav(params, onlyLogin)

    fun toLoyaltyFragment(spec: LoyaltySpec): NavDirections = ActionHomepageFragmentV1ToLoyaltyFragment(spec)

    fun toPaymentWebPage(launcher: PaymentWebViewLauncher): NavDirections =
        ActionHomepageFragmentV1ToPaymentWebPageNav(launcher)

    // Action without arguments, only the destination id.
    fun toStaticDestinationNearPaymentWebPage(): NavDirections =
        ActionOnlyNavDirections(NavIds.staticDestinationNearPaymentWebPage)

    fun toProductBasedActivity(
      marketplaceCategoryId: String,
      navigatedFrom: String,
      topNavPosition: Int,
    ): NavDirections = ActionHomepageFragmentV1ToProductBasedActivity(marketplaceCategoryId, navigatedFrom,
        topNavPosition)

    // Action without arguments, only the destination id.
    fun toStaticDestinationNearProductBasedActivity(): NavDirections =
        ActionOnlyNavDirections(NavIds.staticDestinationNearProductBasedActivity)

    fun toProfileWebView(spec: ProfileWebViewSpec): NavDirections = ActionHomepageFragmentV1ToProfileWebViewFragment(spec)

    fun toRecentOrders(merchantPageViewedSourceType: SourceType): NavDirections =
        ActionHomepageFragmentV1ToRecentOrdersNav(merchantPageViewedSourceType)

    fun toRegistrationNav(params: RegistrationNavigationParams): NavDirections =
        ActionHomepageFragmentV1ToRegistrationNav(params)

    // Action without arguments, only the destination id.
    fun toStaticDestinationNearRegistration(): NavDirections =
        ActionOnlyNavDirections(NavIds.staticDestinationNearRegistration)

    /**
     * The defaults here match the class's own, so omitted values resolve identically at both
     * levels.
     */
    fun toSuperAppNavigationDialog(
      superAppBlock: SuperAppBlock? = null,
      superAppBox: SuperAppBox? = null,
      isFromAllServices: Boolean = false,
    ): NavDirections = ActionHomepageFragmentV1ToSuperAppNavigationDialog(superAppBlock,
        superAppBox, isFromAllServices)

    /**
     * The default TOP_UP tab is passed on to ActionToWallet unchanged.
     */
    fun toWallet(walletTab: WalletTab = WalletTab.TOP_UP): NavDirections = ActionToWallet(walletTab)

    fun toAchievementDetails(spec: AchievementDetailsSpec): NavDirections = ToAchievementDetails(spec)

    /**
     * Both bundle factories take launcher objects rather than specs.
     */
    fun toAllBundles(launcher: AllBundlesLauncher): NavDirections = ToAllBundles(launcher)

    fun toBundlesPage(launcher: BundleDetailsLauncher): NavDirections = ToBundlesPage(launcher)
  }
}
