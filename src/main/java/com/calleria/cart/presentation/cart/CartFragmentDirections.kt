/*
 * Each factory pairs one action id with a Bundle built by bundleOf and returns it as
 * NavDirections, ready to hand to NavController.navigate. The private Action class is the single
 * carrier for all actions that take arguments. The one argument-free action uses the library's
 * ActionOnlyNavDirections, and the group order states action takes its id from ResourceIds rather
 * than R. Keys are written by hand, so renaming a key here breaks the destination's reading of
 * that argument. Neither the class nor its companion holds state, so the factories can be called
 * in any order.
 */
package com.calleria.cart.presentation.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import com.calleria.albevo.R
import com.calleria.cart.presentation.cart.changes.CartChangesLauncher
import com.calleria.cart.presentation.cart.cutlery.CutlerySetLauncher
import com.calleria.cart.presentation.cartPromoDetail.CartBannerPromoDetailLauncher
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.Address
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.voucher.contract.CartVoucherScreenSpec
import resources.ResourceIds
import java.time.LocalDate
import java.time.LocalTime

/**
 * Navigation actions that start from the cart screen (actions of cartFragment in cart_graph). Each
 * argument travels under the name the destination's arguments read.
 */
class CartFragmentDirections private constructor() {

    /**
     * Holds only the id and the bundle it was given. It is private, so callers only ever see
     * NavDirections and cannot build an action with an arbitrary id.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * The constructor is private, so these companion factories are the only way to get the cart's
     * actions.
     */
    companion object {
        /**
         * The link goes in as a String under "link".
         */
        fun actionToPromoLink(link: String): NavDirections =
            Action(R.id.action_cart_to_promo_link, bundleOf("link" to link))

        /**
         * bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable, and
         * throws IllegalArgumentException for anything else. The launcher must therefore be one of
         * those types.
         */
        fun actionToCartChanges(launcher: CartChangesLauncher): NavDirections =
            Action(R.id.action_cart_to_cart_changes, bundleOf("launcher" to launcher))

        /**
         * A null address still creates the "address" key, with a null value, so the destination
         * sees the argument present but empty.
         */
        fun actionToAddress(address: Address?): NavDirections =
            Action(R.id.action_cart_to_address, bundleOf("address" to address))

        /**
         * The key is "giftScreenInput", not the parameter name "input".
         */
        fun actionToGift(input: GiftScreenInput): NavDirections =
            Action(R.id.action_cart_to_gift, bundleOf("giftScreenInput" to input))

        fun actionToSpecialRequest(data: AddSpecialRequestData): NavDirections =
            Action(R.id.action_cart_to_special_request, bundleOf("data" to data))

        /**
         * The note is stored under "note_text", which differs from the parameter name.
         */
        fun actionToAddNote(note: String): NavDirections =
            Action(R.id.action_cart_to_add_note, bundleOf("note_text" to note))

        /**
         * The key here is snake_case ("suggestion_screen_input"), unlike most keys in this class.
         */
        fun actionToReplacement(input: ReplacementSuggestionScreenInput): NavDirections =
            Action(R.id.action_cart_to_replacement, bundleOf("suggestion_screen_input" to input))

        /**
         * The same "launcher" key is used by several actions, and each destination reads its own
         * launcher type from it.
         */
        fun actionToCutlery(launcher: CutlerySetLauncher): NavDirections =
            Action(R.id.action_cart_to_cutlery, bundleOf("launcher" to launcher))

        /**
         * The saved-cars launcher goes under "launcher", as in the other launcher-based actions.
         */
        fun actionToCarPlate(launcher: SavedCarsLauncher): NavDirections =
            Action(R.id.action_cart_to_car_plate, bundleOf("launcher" to launcher))

        /**
         * The share launcher is stored as a single bundle entry.
         */
        fun actionToShareGroupOrder(launcher: ShareGroupOrderLauncher): NavDirections =
            Action(R.id.action_cart_to_share_group_order, bundleOf("launcher" to launcher))

        /**
         * The bundle details launcher travels under "launcher".
         */
        fun actionToBundleDetails(launcher: BundleDetailsLauncher): NavDirections =
            Action(R.id.action_cart_to_bundle_details, bundleOf("launcher" to launcher))

        /** The arguments CheckoutFragmentArgs reads. */
        fun actionToCheckout(
            deliveryType: DeliveryType,
            cartId: Int,
            orderedAt: String,
            promoCode: String,
            merchant: Merchant,
            mainCategoryId: String,
            isGift: Boolean,
            groupOrderMembersCount: Int,
            isFlashSale: Boolean = false,
            timeLeft: Int = 0
        ): NavDirections = Action(
            R.id.action_cart_to_checkout,
            bundleOf(
                "deliveryType" to deliveryType,
                "cartId" to cartId,
                "orderedAt" to orderedAt,
                "promoCode" to promoCode,
                "merchant" to merchant,
                "mainCategoryId" to mainCategoryId,
                "isGift" to isGift,
                "groupOrderMembersCount" to groupOrderMembersCount,
                "isFlashSale" to isFlashSale,
                "timeLeft" to timeLeft
            )
        )

        /**
         * The voucher screen spec goes under "spec".
         */
        fun actionToVoucher(spec: CartVoucherScreenSpec): NavDirections =
            Action(R.id.action_cart_to_voucher, bundleOf("spec" to spec))

        /**
         * A null appliedVoucherId or merchant is stored as a null entry, so all three keys are
         * always present in the bundle.
         */
        fun actionToVoucherList(appliedVoucherId: String?, hasVouchers: Boolean, merchant: Merchant?): NavDirections =
            Action(
                R.id.action_cart_to_voucher_list,
                bundleOf("appliedVoucherId" to appliedVoucherId, "hasVouchers" to hasVouchers, "merchant" to merchant)
            )

        /**
         * This action takes no arguments, so ActionOnlyNavDirections carries just the id with an
         * empty bundle.
         */
        fun actionToRestrictedZone(): NavDirections = ActionOnlyNavDirections(R.id.action_cart_to_restricted_zone)

        /**
         * The product page spec shares the "spec" key name with the voucher action.
         */
        fun actionToProductPage(spec: ProductPageSpec): NavDirections =
            Action(R.id.action_cart_to_product_page, bundleOf("spec" to spec))

        /**
         * LocalDate and LocalTime are Serializable, so bundleOf stores them with putSerializable.
         * A null date or time is kept as a null entry under "selected_date" or "selected_time".
         */
        fun actionToDeliveryTime(merchantId: Int, date: LocalDate?, time: LocalTime?): NavDirections =
            Action(
                R.id.action_cart_to_delivery_time,
                bundleOf("merchantId" to merchantId, "selected_date" to date, "selected_time" to time)
            )

        /** The arguments DeliveryInfoBottomSheetArgs reads. */
        fun actionToDeliveryInfo(courierType: CourierType, merchantName: String): NavDirections =
            Action(R.id.action_cart_to_delivery_info, bundleOf("courierType" to courierType, "merchantName" to merchantName))

        /** The group order states screen, on the shared action id its other callers use. */
        fun actionToGroupOrderStates(launcher: GroupOrderStatesLauncher): NavDirections =
            Action(ResourceIds.actionToGroupOrderStates, bundleOf("launcher" to launcher))

        /**
         * The banner promo launcher goes under "launcher".
         */
        fun actionToBannerPromoDetail(launcher: CartBannerPromoDetailLauncher): NavDirections =
            Action(R.id.action_cart_to_banner_promo_detail, bundleOf("launcher" to launcher))
    }
}
