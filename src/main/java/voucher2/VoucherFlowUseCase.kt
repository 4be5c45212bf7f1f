/*
 * Routes voucher work by flow: each VoucherFlow maps to the matching fetch option or summary call
 * on the one shared repository, and codes are applied through it too. Both when-expressions list
 * all three flows with no else branch, so a new flow value stops compiling until it is handled.
 */
package voucher2

import com.albevo.voucher.data.entity.ValvabexVoucherMode
import com.albevo.voucher.domain.entity.AddedVoucher
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFetchOption
import com.albevo.voucher.domain.entity.VoucherFlow
import voucher.VoucherSelection
import voucher.repository.VoucherRepository

class VoucherFlowUseCase(private val repository: VoucherRepository) {
    suspend fun addVoucher(flow: VoucherFlow, code: String): AddedVoucher {
        return repository.applyVoucher(flow, code)
    }

    /**
     * Compares codes exactly, so case and whitespace matter, and an empty list always gives false.
     */
    fun hasPromoCode(promoCode: String, currentVouchers: List<Voucher>): Boolean {
        return currentVouchers.any { it.code == promoCode }
    }

    suspend fun fetchVouchersForFlow(flow: VoucherFlow): List<Voucher> {
        // Each flow maps to the fetch option of the same name, for example VoucherFlow.VALVABEX
        // maps to VoucherFetchOption.VALVABEX.
        val option = when (flow) {
            VoucherFlow.CART -> VoucherFetchOption.CART
            VoucherFlow.VALVABEX -> VoucherFetchOption.VALVABEX
            VoucherFlow.VALVABEX_MULTIVOUCHER -> VoucherFetchOption.VALVABEX_MULTIVOUCHER
        }
        return repository.getVouchers(option)
    }

    /**
     * The routeId is ignored for CART, and the two valvabex flows differ only in using SINGLE or
     * MULTIPLE mode.
     */
    suspend fun fetchSummaryForFlow(flow: VoucherFlow, routeId: String): VoucherSelection {
        return when (flow) {
            VoucherFlow.CART -> repository.removeVoucher()
            VoucherFlow.VALVABEX -> repository.removeValvabexVoucher(ValvabexVoucherMode.SINGLE, routeId)
            VoucherFlow.VALVABEX_MULTIVOUCHER -> repository.removeValvabexVoucher(ValvabexVoucherMode.MULTIPLE, routeId)
        }
    }
}
