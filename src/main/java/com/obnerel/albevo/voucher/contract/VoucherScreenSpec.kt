/*
 * Sealed Parcelable root of the voucher screen specs, each bound to one VoucherFlow.
 */
package com.obnerel.albevo.voucher.contract

import android.os.Parcelable
import com.albevo.voucher.domain.entity.VoucherFlow

sealed class VoucherScreenSpec(
    open val flow: VoucherFlow
) : Parcelable
