/*
 * Records whether a voucher code is applied; the Voucher entity itself is optional and defaults to
 * null.
 */
package voucher

import com.albevo.voucher.domain.entity.Voucher

class VoucherSelection(val isApplied: Boolean, val code: String?, val voucher: Voucher? = null)
