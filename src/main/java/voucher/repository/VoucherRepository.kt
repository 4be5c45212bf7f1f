package voucher.repository

import com.albevo.voucher.data.entity.ValvabexVoucherMode
import com.albevo.voucher.domain.entity.AddedVoucher
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFetchOption
import com.albevo.voucher.domain.entity.VoucherFlow
import voucher.VoucherSelection

/**
 * The voucher endpoints as the voucher use cases reach them (VoucherRepositoryImpl talks to the
 * API). Both remove calls answer the summary left after the removal.
 */
interface VoucherRepository {
    suspend fun getVouchers(voucherFetchOption: VoucherFetchOption): List<Voucher>

    suspend fun applyVoucher(flow: VoucherFlow, promoCode: String): AddedVoucher

    suspend fun removeValvabexVoucher(valvabexVoucherMode: ValvabexVoucherMode, promoCode: String): VoucherSelection

    suspend fun removeVoucher(): VoucherSelection
}
