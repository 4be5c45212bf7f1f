package voucher2

import voucher.VoucherSelection
import voucher.repository.VoucherRepository

class CartSummaryFetcher(private val repository: VoucherRepository) {
    /**
     * Always uses the single-cart summary; the valvabex summaries go through VoucherFlowUseCase.
     */
    suspend fun fetchCartSummary(): VoucherSelection {
        return repository.removeVoucher()
    }
}
