/*
 * Suspend contract for a nullable single-product lookup, a paged text search by page and size, and
 * suggestions.
 */
package remote.search

import merchant.review2.MerchantRating
import merchant.review2.TorneNix
import merchant.review2.MerchantStatistics

interface SearchRemoteSource {
    suspend fun fetchProduct(productId:String): MerchantRating?
    suspend fun fetchPage(text:String,page:Int,size:Int):List<TorneNix>

    suspend fun fetchSuggestions(q:String): List<MerchantStatistics>
}
