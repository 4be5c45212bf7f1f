/*
 * Lists every navigation command the valvabex presentation layer can send, each naming one
 * destination and carrying what that destination needs: a screen spec, an index, an optional slot
 * or address, or merchant page fields. Targets with no payload are data objects, so each is a
 * single instance with a readable toString. Targets with a payload are plain classes, so two
 * instances holding the same values still compare unequal.
 */
package com.obnerel.albevo.valvabex.presentation

import com.calleria.core.merchant.entity.ProductViewType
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
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * Closed set of navigation targets for the valvabex screen, so a `when` over it can be exhaustive
 * and any new target added here must be handled by every such `when`.
 */
sealed interface ValvabexNavigation {
    class ToItemIndex(val index: Int) : ValvabexNavigation

    /**
     * The slot is nullable and travels beside the schedule spec, so handlers must accept a
     * schedule request that has no slot.
     */
    class ToSchedule(val spec: ValvabexScheduleScreenSpec, val slot: Int?) : ValvabexNavigation
    class ToSubCartMenu(val spec: SubCartMenuSpec) : ValvabexNavigation
    class ToCheckout(val spec: ValvabexCheckoutSpec) : ValvabexNavigation
    class ToVoucherInfo(val spec: VoucherInfoValvabexScreenSpec) : ValvabexNavigation
    class ToDeliveryFeeInfo(val spec: DeliveryFeeInfoScreenSpec) : ValvabexNavigation

    data object ToLogin : ValvabexNavigation
    data object ToAddLocation : ValvabexNavigation
    data object ToFenteRix : ValvabexNavigation

    /** The checkout banner was tapped: its title and text are shown in full. */
    data object ToCheckoutBanner : ValvabexNavigation

    class ToVoucher(val spec: VoucherScreenSpec) : ValvabexNavigation
    data object ToVoucherDialog : ValvabexNavigation
    data object ToVoucherAppliedMessage : ValvabexNavigation
    data object ToSelectDeliveryOptionMessage : ValvabexNavigation
    data object ToEmptyCartDialog : ValvabexNavigation

    /**
     * Besides the page id, this carries the source type, index and name and the product view type,
     * so the handler can open the page and report where it was opened from; the source type is
     * taken from the merchant-page-viewed analytics event parameters.
     */
    class ToMerchantPage(
        val pageId: Int,
        val sourceType: AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType,
        val sourceIndex: Int,
        val sourceName: String,
        val productViewType: ProductViewType,
    ) : ValvabexNavigation

    class ToSpecialRequest(val spec: ValvabexSpecialRequestSpec) : ValvabexNavigation
    class ToProductPage(val spec: ProductPageSpec) : ValvabexNavigation

    /**
     * The address is nullable, so this target can be sent with no address at all.
     */
    class ToAddress(val address: Address?) : ValvabexNavigation
    class ToValvabexChanges(val spec: ValvabexChangesSpec) : ValvabexNavigation
    data object ToBack : ValvabexNavigation
}
