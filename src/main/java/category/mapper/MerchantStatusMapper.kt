/*
 * Translates backend merchant status strings into NfvMerchantStatus values.
 */
package category.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus

class MerchantStatusMapper {

    /**
     * Matching is exact: both "busy" and "currently_unavailable" give BUSY, both "open" and
     * "one_hour_left" give OPEN, and null or any other string gives UNKNOWN.
     */
    fun toMerchantStatus(status: String?): NfvMerchantStatus {
        return when (status) {
            "available_for_takeaway" -> NfvMerchantStatus.TAKE_AWAY
            "closed" -> NfvMerchantStatus.CLOSED
            "busy" -> NfvMerchantStatus.BUSY
            "open" -> NfvMerchantStatus.OPEN
            "currently_unavailable" -> NfvMerchantStatus.BUSY
            "one_hour_left" -> NfvMerchantStatus.OPEN
            else -> NfvMerchantStatus.UNKNOWN
        }
    }

}
