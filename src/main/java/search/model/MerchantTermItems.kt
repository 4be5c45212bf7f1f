/*
 * Pairs a name with the search result items grouped under it.
 */
package search.model

data class MerchantTermItems(
    val name: String,
    val products: List<SearchResponseItem>
)
