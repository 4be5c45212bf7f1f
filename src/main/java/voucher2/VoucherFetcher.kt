/*
 * Fetches the voucher list for a given fetch option by passing it straight to the repository.
 */
package voucher2

import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFetchOption
import voucher.repository.VoucherRepository

class VoucherFetcher(
    private val repository: VoucherRepository
) {
    
    suspend fun fetchVouchers(option: VoucherFetchOption): List<Voucher> {
        return repository.getVouchers(option)
    }
}
