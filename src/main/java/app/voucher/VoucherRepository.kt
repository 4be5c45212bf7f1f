/*
 * Declares voucher access: suspend add and delete calls that each return a Flow of results for one
 * promo code, a stream of voucher changes, and setVoucher, tagged SYSTEM by default.
 */
package app.voucher

import app.model2.Result2
import app.voucher.result.VoucherResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ChangesSource
import kotlinx.coroutines.flow.Flow
import app.voucher.model.ValvabexVoucherChanges
import app.checkout.PaymentInfo

interface VoucherRepository {
    suspend fun deleteVoucher(promoCode: String): Flow<Result2>
    suspend fun addVoucher(promoCode: String): Flow<VoucherResult>
    fun vouchersFlow(): Flow<ValvabexVoucherChanges>
    fun setVoucher(voucherInfo: PaymentInfo?, source: ChangesSource = ChangesSource.SYSTEM)
}
