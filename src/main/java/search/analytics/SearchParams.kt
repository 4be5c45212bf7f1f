/*
 * Groups three analytics payloads under one marker interface, so a single SearchParams parameter
 * can carry a menu category event, a search event or a merchant view event.
 */
package search.analytics

import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType

interface SearchParams {
    class MenuCategoryParams(
        val merchantId: Int,
        val merchantName: String,
        val menuCategoryName: String,
        val sourceType: String
    ) : SearchParams

    /**
     * Only searchTerm and isFromHistory are required; the rest are nullable and searchSource
     * defaults to null, so a search without a chosen suggestion can leave them empty.
     */
    class SearchMadeParams(
        val searchTerm: String,
        val suggestedName: String?,
        val suggestedId: String?,
        val resultPosition: Int?,
        val resultCount: Int?,
        val suggestionType: SuggestionType?,
        val isFromHistory: Boolean,
        val categoryId: String?,
        val categoryName: String?,
        val brandId: String?,
        val searchSource: SearchSource? = null
    ) : SearchParams

    /**
     * Unlike SearchMadeParams, brandId is non-null here, and itemPosition is always given while
     * itemId and itemName may be null.
     */
    class MerchantViewedParams(
        val merchantId: Int,
        val itemId: String?,
        val itemName: String?,
        val itemPosition: Int,
        val merchantName: String,
        val brandId: String,
        val sourceType: String
    ) : SearchParams
}
