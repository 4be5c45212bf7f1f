/*
 * Turns a SearchState into the Result2 that the search screen renders. Loading and error states
 * map directly, while a success state's suggestion list becomes ListItem rows whose cells come
 * from CellFactory. Plain suggestions become highlighted search rows. Categories and subcategories
 * become title rows or image rows depending on whether an image URL is present, and they keep
 * their ids and categoryType.
 */
package search.ui

import app.result2.Result2
import app.search.category.SuggestionCategory
import search.model.SearchState
import com.calleria.utils.intOrZero
import search.model.ListItem

class SearchStateMapper(private val itemMapper: CellFactory) {
    private fun mapItems(
        items: List<SuggestionCategory>,
        searchTerm: String
    ): List<ListItem> {
        // Only the element at index 0 gets isFirst, so only that row lacks a top divider. The flag
        // comes from the item's position in the whole list, not its position within its own kind.
        return items.mapIndexed { index, item ->
            val isFirstInList = index == 0
            when (item) {
                is SuggestionCategory.Item -> {
                    ListItem.Search(
                        title = item.title,
                        cellMarker = itemMapper.createSearchCell(
                            title = item.title,
                            isFirst = isFirstInList,
                            searchTerm = searchTerm
                        )
                    )
                }

                is SuggestionCategory.Category -> {
                    // Category rows get no caption, unlike subcategory rows below, which pass
                    // subTitle as the caption.
                    if (item.imageUrl.isEmpty()) {
                        ListItem.Category(
                            cellMarker = itemMapper.createTitleCell(
                                title = item.title,
                                isFirst = isFirstInList
                            ),
                            categoryId = item.categoryId.intOrZero(),
                            categoryType = item.categoryType
                        )
                    } else {
                        ListItem.CategoryImage(
                            cellMarker = itemMapper.createImageCell(
                                title = item.title,
                                imageUrl = item.imageUrl,
                                isFirst = isFirstInList
                            ),
                            categoryId = item.categoryId.intOrZero(),
                            categoryType = item.categoryType
                        )
                    }
                }

                is SuggestionCategory.SubCategory -> {
                    // Subcategory rows carry both the parent categoryId and the subCategoryId, and
                    // each is passed through intOrZero.
                    if (item.imageUrl.isEmpty()) {
                        ListItem.SubCategory(
                            cellMarker = itemMapper.createTitleCell(
                                title = item.title,
                                subtitle = item.subTitle,
                                isFirst = isFirstInList
                            ),
                            categoryId = item.categoryId.intOrZero(),
                            subCategoryId = item.subCategoryId.intOrZero(),
                            categoryType = item.categoryType

                        )
                    } else {
                        ListItem.SubCategoryImage(
                            cellMarker = itemMapper.createImageCell(
                                title = item.title,
                                imageUrl = item.imageUrl,
                                subtitle = item.subTitle,
                                isFirst = isFirstInList
                            ),
                            categoryId = item.categoryId.intOrZero(),
                            subCategoryId = item.subCategoryId.intOrZero(),
                            categoryType = item.categoryType
                        )
                    }
                }

                else -> {
                    // Any other SuggestionCategory subtype still produces a row, an empty-titled
                    // search row, so the output keeps one row per input item.
                    ListItem.Search("", itemMapper.createSearchCell("", isFirst = isFirstInList, searchTerm = ""))
                }
            }
        }
    }

    /**
     * Returns null for SearchState cases other than the three handled here. An error is reported
     * through its localizedMessage, and searchTerm is used only in the success case.
     */
    fun toUiState(
        state: SearchState,
        searchTerm: String
    ): Result2<List<ListItem>>? = when (state) {
        is SearchState.Loading -> Result2.Loading
        is SearchState.Success -> Result2.Success(mapItems(state.items, searchTerm))
        is SearchState.Error -> Result2.Failure(state.error.localizedMessage)
        else -> null
    }
}
