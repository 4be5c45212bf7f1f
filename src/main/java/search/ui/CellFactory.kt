/*
 * Builds list cell models for search screens from plain strings: title-only cells, image cells,
 * and suggestion cells whose title shows the typed term in bold. Every builder sets showTopDivider
 * only when the cell is not first, so dividers appear between rows but not above the top row.
 * createItem chooses between the title builder and the image builder by checking whether the image
 * URL is empty.
 */
package search.ui

import androidx.compose.ui.text.font.FontWeight
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item
import com.albevo.uicompose.base.AnnotatedStrCompose
import v4.ColorRes
import v4.IconColors

class CellFactory {

    /**
     * Bolds only the first case-insensitive match of the trimmed term. For example, title "Green
     * Tea" with term " tea " gives start 6 and end 9. An empty or all-blank term matches at index
     * 0 with length 0, which gives an empty bold range.
     */
    private fun highlightMatch(title: String, searchTerm: String): AnnotatedStrCompose {
        // Trim the search term to remove any leading or trailing whitespace
        val trimmedSearchTerm = searchTerm.trim()

        // Find the index of the search term within the title (case-insensitive)
        val startIndex = title.indexOf(trimmedSearchTerm, ignoreCase = true)

        return if (startIndex == -1) {
            // If the search term is not found, return the title without any styling
            AnnotatedStrCompose(
                ResourceHolder.Str(title)
            )
        } else {
            // Calculate the end index based on the length of the trimmed search term
            val endIndex = startIndex + trimmedSearchTerm.length

            // Return the title with a bold style applied to the matching part
            AnnotatedStrCompose(
                ResourceHolder.Str(title),
                *arrayOf(
                    AnnotatedStrCompose.Style(
                        fontWeight = FontWeight.Bold,
                        start = startIndex,
                        end = endIndex
                    )
                )
            )
        }
    }

    fun createItem(
        title: String,
        imageUrl: String,
        subtitle: String? = null,
        isFirst: Boolean,
        isLast: Boolean = false
    ): CellMarker {
        // isLast is dropped on the image path because the image cell has no icon colour that
        // depends on it.
        return if (imageUrl.isEmpty()) {
            createTitleCell(
                title = title,
                subtitle = subtitle,
                isFirst = isFirst,
                isLast = isLast
            )
        } else {
            createImageCell(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
                isFirst = isFirst
            )
        }
    }

    /**
     * The last cell uses the secondary icon colour and all others use primary. A caption is set
     * only when a subtitle is given.
     */
    fun createTitleCell(
        title: String,
        subtitle: String? = null,
        isFirst: Boolean,
        isLast: Boolean = false
    ): Set6th1Item = Set6th1Item(
        title = ResourceHolder.Str(title),
        caption = subtitle?.let { ResourceHolder.Str(it) },
        iconRes = if (isLast) IconColors.secondary else IconColors.primary,
        iconResColor = ColorRes.regular,
        endIconRes = IconColors.subtitle,
        showTopDivider = isFirst.not()
    )

    fun createImageCell(
        title: String,
        imageUrl: String,
        subtitle: String? = null,
        isFirst: Boolean
    ): Set6th2Item = Set6th2Item(
        title = ResourceHolder.Str(title),
        caption = subtitle?.let { ResourceHolder.Str(it) },
        imageUrl = imageUrl,
        endIconRes = IconColors.subtitle,
        showTopDivider = isFirst.not()
    )

    /**
     * Goes through highlightMatch, so the search term is trimmed before it is matched against the
     * title.
     */
    fun createSearchCell(
        title: String,
        isFirst: Boolean,
        searchTerm: String,
        subtitle: String? = null
    ): Set7th2Item = Set7th2Item(
        title = highlightMatch(title, searchTerm),
        caption = subtitle?.let { ResourceHolder.Str(it) },
        iconRes = IconColors.search,
        showTopDivider = isFirst.not()
    )
}
