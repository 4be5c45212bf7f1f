/*
 * Renders a category block as an optional section heading above a horizontally scrolling row of
 * fixed-size image tiles, each of which reports its category's id and view type when tapped.
 * SecondVariantCategoryContainer wraps SecondVariantContent in a Column. SecondVariantContent
 * decides on the heading from displayTitle and hands the category list to
 * SecondVariantHorizontalItemsComponent, which lays out one tile per item. The click callback
 * passes unchanged through all three levels, so the host receives each tap directly. The previews
 * render the container with one, two and four items, each in Arabic and English locales.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.adapter.items.CategoryItem
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.CommonImage
import com.albevo.uicompose.widgets.sectionHeading.SectionHeading
import designsystem.HeadingStyle
import designsystem.ImagePlaceholder
import merchantblocks.BlockStateUI

/**
 * Entry point for the block: the caller's modifier sizes and places the whole block, and
 * onCategoryClicked receives the tapped item's id and viewType.
 */
@Composable
internal fun SecondVariantCategoryContainer(
    state: BlockStateUI.CategoryUIState,
    onCategoryClicked: (id: Int, viewType: CategoryViewType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A fresh Modifier is passed on, so the caller's modifier applies only to the Column and
        // not to the heading or the image tiles.
        SecondVariantContent(state = state, onCategoryClicked = onCategoryClicked, modifier = Modifier)
    }
}

/**
 * The same modifier goes to the heading and is also passed down to every image tile, so anything a
 * caller adds here applies to both. The container always passes a bare Modifier.
 */
@Composable
internal fun SecondVariantContent(
    state: BlockStateUI.CategoryUIState,
    onCategoryClicked: (id: Int, viewType: CategoryViewType) -> Unit,
    modifier: Modifier,
) {
    // The heading is drawn only when displayTitle is true. When it is false, only the row of
    // images appears.
    if (state.displayTitle)  SectionHeading(state.title, modifier, HeadingStyle.Section)
    // The 12 dp vertical padding surrounds only the image row, spacing it from the heading above.
    // It stays in place when displayTitle is false.
    Box(modifier = Modifier.padding(vertical = 12.dp)) {
        val categories = state.categoryList
        SecondVariantHorizontalItemsComponent(contentItems = categories, onCategoryClicked =onCategoryClicked, modifier = modifier)
    }
}


/**
 * The modifier parameter is not applied to the LazyRow itself; it starts every tile's chain
 * instead. Each tile is fixed at 124 by 186 dp, and the 110:165 aspect ratio gives the same
 * proportion, since 124 × 165 / 110 = 186, so it does not change the size. The clip comes before
 * clickable, so the 24 dp rounded corners also bound the touch ripple.
 */
@Composable
fun SecondVariantHorizontalItemsComponent(
    contentItems: List<CategoryItem>,
    onCategoryClicked: (id: Int, viewType: CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {

    // The content is 16 dp of start padding, then each 124 dp tile with 8 dp between neighbours,
    // then 16 dp of end padding: two tiles give 16 + 124 + 8 + 124 + 16 = 288 dp. Start and end
    // follow layout direction, so in the Arabic preview the first tile sits at the right. Tiles
    // are built by index, and an empty list composes no tiles.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp
        ),
        content = {
            items(contentItems.size) { itemIndex ->
                CommonImage(
                    contentItems[itemIndex].imageUrl,
                    modifier.clip(RoundedCornerShape(24.dp)).width(124.dp).height(186.dp)
                        .aspectRatio(110f / 165f)
                        .clickable { onCategoryClicked.invoke(contentItems[itemIndex].id, contentItems[itemIndex].viewType) },
                    ContentScale.FillBounds,
                    placeholder = ImagePlaceholder.Category
                )
            }
        }
    )
}

/**
 * Both annotations share one name and differ only in locale, so this preview renders once
 * right-to-left in Arabic and once in English.
 */
@Preview(name = "Column_String_With_One_EN_AR", locale = "ar")
@Preview(name = "Column_String_With_One_EN_AR", locale = "en")
@Composable
private fun SecondVariantCategoryContainer_With_One_Preview_EN_AR() {
    // There is a single item here, so the row shows one tile with no spacing. With displayTitle
    // false, the heading is hidden.
    val s = BlockStateUI.CategoryUIState(
        title = "Category Title",
        categoryList = listOf(
            CategoryItem(
                id = 0,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            )
        ),
        displayTitle = false
    )
    // The callback here only writes a debug log line and ignores the id and view type it receives.
    AppTheme {
        SecondVariantCategoryContainer(
            s,
            onCategoryClicked = { id, viewType -> Log.d("devUser", "Preview") }
        )
    }
}

@Preview(name = "Column_String_With_Two_EN_AR", locale = "ar")
@Preview(name = "Column_String_With_Two_EN_AR", locale = "en")
@Composable
private fun SecondVariantCategoryContainer_With_Two_Preview_EN_AR() {
    // Two items show the 8 dp gap between tiles. Because displayTitle is false, no heading is
    // drawn.
    val s = BlockStateUI.CategoryUIState(
        title = "Category Title",
        categoryList = listOf(
            CategoryItem(
                id = 0,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            ),
            CategoryItem(
                id = 1,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            )
        ),
        displayTitle = false
    )
    AppTheme {
        SecondVariantCategoryContainer(
            s,
            onCategoryClicked = { id, viewType -> Log.d("devUser", "Preview") }
        )
    }
}

@Preview(name = "Column_String_With_Three_Or_More_EN_AR", locale = "ar")
@Preview(name = "Column_String_With_Three_Or_More_EN_AR", locale = "en")
@Composable
private fun SecondVariantCategoryContainer_With_More_Preview_EN_AR() {
    // Four items make the row 16 + 4 × 124 + 3 × 8 + 16 = 552 dp wide, far wider than the two-item
    // case.
    val s = BlockStateUI.CategoryUIState(
        title = "Category Title",
        categoryList = listOf(
            CategoryItem(
                id = 0,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            ),
            CategoryItem(
                id = 1,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            ),
            CategoryItem(
                id = 2,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            ),
            CategoryItem(
                id = 3,
                imageUrl = "Image Url",
                title = "",
                label = "L",
                description = "",
                viewType = CategoryViewType.GROCERY_STORE
            )
        ),
        displayTitle = false
    )
    AppTheme {
        SecondVariantCategoryContainer(
            s,
            onCategoryClicked = { id, viewType -> Log.d("devUser", "Preview") }
        )
    }
}
