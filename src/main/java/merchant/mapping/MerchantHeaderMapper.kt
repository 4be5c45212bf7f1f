/*
 * Builds a merchant header from its DTO; both parts are optional. A missing or unusable badge is
 * silently dropped. A missing search text is reported to the error logger and to Firebase
 * Crashlytics and then left null instead of failing the mapping.
 */
package merchant.mapping

import app.catalog.dto.MerchantHeaderDto
import com.calleria.core.merchant.entity.IsAlwaysAvailableBadge
import com.calleria.core.merchant.entity.IsAlwaysAvailableBadgeType
import com.calleria.core.merchant.entity.MerchantHeaderData
import com.calleria.core.merchant.entity.MerchantSearchText
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

class MerchantHeaderMapper {
    fun map(dto: MerchantHeaderDto): MerchantHeaderData {
        return MerchantHeaderData(
            isAlwaysAvailableBadge = mapAlwaysAvailableBadge(dto),
            searchText = mapSearchText(dto) ?: run {
                reportMappingError(dto.toString(), "search_text")
                null
            },
        )
    }

    /**
     * A badge exists only when the DTO has the block, isShown is exactly true (null counts as
     * false), and type is "next_to_logo" or "under_logo". Any other type, including null, yields
     * no badge.
     */
    private fun mapAlwaysAvailableBadge(dto: MerchantHeaderDto): IsAlwaysAvailableBadge? {
        val dtoData = dto.isAlwaysAvailable ?: return null
        if (dtoData.isShown != true) return null
        return IsAlwaysAvailableBadge(
            type = when (dtoData.type) {
                "next_to_logo" -> IsAlwaysAvailableBadgeType.NEXT_TO_LOGO
                "under_logo" -> IsAlwaysAvailableBadgeType.UNDER_LOGO
                else -> null
            } ?: return null
        )
    }

    /**
     * Both texts must be non-blank. If either is null, empty or whitespace only, the whole search
     * text is null and gets reported.
     */
    private fun mapSearchText(dto: MerchantHeaderDto): MerchantSearchText? {
        val searchText = dto.searchText?.text
        if (searchText.isNullOrBlank()) return null
        val searchTextEn = dto.searchText?.textEn
        if (searchTextEn.isNullOrBlank()) return null
        return MerchantSearchText(
            text = searchText,
            textEn = searchTextEn
        )
    }

    /**
     * The MappingException is only recorded as a non-fatal report, never thrown.
     */
    private fun reportMappingError(dtoRepresentation: String, fieldName: String) {
        val errorMessage = "Merchant header mapping exception is caught. Field: $fieldName"
        ErrorLogger.Logger2.log(errorMessage)
        val exception = MappingException(dtoRepresentation, fieldName)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
