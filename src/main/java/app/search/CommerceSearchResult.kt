/*
 * Groups a search term with its result rows and two emptiness flags.
 */
package app.search

data class CommerceSearchResult(
    val term: String,
    val contentList: List<SearchResult>,
    val isResultEmpty: Boolean,
    val isSubCategoryEmpty: Boolean,
)
