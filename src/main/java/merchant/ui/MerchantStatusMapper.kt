/*
 * Picks a label resource id for a merchant status: Busy gets its own string, and every other
 * status gets the default one.
 */
package merchant.ui

import com.calleria.core.merchant.MerchantStrings
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus

fun MerchantStatus.toStatusLabelRes(): Int =
    when (this) {
        MerchantStatus.Busy -> MerchantStrings.statusBusy
        else -> MerchantStrings.statusDefault
    }
