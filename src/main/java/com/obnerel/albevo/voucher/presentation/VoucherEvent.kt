/*
 * Events for the voucher screen: apply a promo code, navigate back, report an added or selected
 * voucher, and show an error, a message or an applied toast.
 */
package com.obnerel.albevo.voucher.presentation

import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType
import com.albevo.voucher.domain.entity.AddedVoucher
import com.albevo.voucher.domain.entity.Voucher

sealed interface VoucherEvent {
    class ApplyPromoCode(
        val code: String,
        val silent: Boolean,
        val forced: Boolean
    ) : VoucherEvent

    data object Back : VoucherEvent

    /**
     * navigatedFrom records the analytics source type alongside the added voucher.
     */
    class VoucherAdded(
        val addedVoucher: AddedVoucher,
        val navigatedFrom: SourceType
    ) : VoucherEvent

    class ShowError(val message: String) : VoucherEvent

    class VoucherSelected(val voucher: Voucher) : VoucherEvent

    data object VoucherAppliedToast : VoucherEvent

    class ShowMessage(val message: String) : VoucherEvent
}
