/*
 * Previews the third category layout, both as the bare item row and as the full container built
 * from ContainerState.ThirdVariant. The first preview feeds four LabeledCategoryItem entries
 * straight to ThirdVariantCategoryItems, without any container state. The other two wrap four
 * labeled items, one extra CategoryItem and a VariantOrientation in the state and pass it to
 * ThirdVariantCategoryContainer. Every selection callback ignores its arguments.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import state.ContainerState
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.VariantOrientation
import com.calleria.merchantPage.presentation.commerce.adapter.items.CategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.LabeledCategoryItem

/**
 * Unlike the first two variants, this state takes labeled items plus a separate CategoryItem and
 * an orientation, so the previews vary label text and orientation rather than item count.
 */
object ThirdVariantCategoryContainerPreviews {
    @Preview(showBackground = true)
    @Composable
    fun thirdVariantPreview1() {
        // Calls the item row directly with four identical short labels, which shows its layout
        // apart from the title and other parts of the container.
        ThirdVariantCategoryItems(
            categories = listOf(
                LabeledCategoryItem(1, "", "Test label", CategoryViewType.MainCategory),
                LabeledCategoryItem(2, "", "Test label", CategoryViewType.MainCategory),
                LabeledCategoryItem(3, "", "Test label", CategoryViewType.MainCategory),
                LabeledCategoryItem(4, "", "Test label", CategoryViewType.MainCategory),
            ),
            onCategorySelected = { _, _ -> }
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun thirdVariantPreview2() {
        // The first label holds a line break, so this preview shows how a two-line label sits
        // beside three single-line ones; the orientation is LEFT.
        ThirdVariantCategoryContainer(
            state = ContainerState.ThirdVariant(
                "Test title",
                false,
                0,
                listOf(
                    LabeledCategoryItem(1, "", "Test label\n next line", CategoryViewType.MainCategory),
                    LabeledCategoryItem(2, "", "Test label", CategoryViewType.MainCategory),
                    LabeledCategoryItem(3, "", "Test label", CategoryViewType.MainCategory),
                    LabeledCategoryItem(4, "", "Test label", CategoryViewType.MainCategory),
                ),
                CategoryItem(1, "", CategoryViewType.MainCategory),
                VariantOrientation.LEFT
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun thirdVariantPreview3() {
        // Matches the previous preview except that items 1 and 4 carry long Arabic labels and the
        // orientation is RIGHT, which exercises wrapping of long right-to-left text at both ends
        // of the list.
        ThirdVariantCategoryContainer(
            state = ContainerState.ThirdVariant(
                "Test title",
                false,
                0,
                listOf(
                    LabeledCategoryItem(
                        1, "",
                        "هو ماذا تفعل هو ماذا تفعل هو ماذا تفعل هو ماذا تفعل",
                        CategoryViewType.MainCategory
                    ),
                    LabeledCategoryItem(2, "", "Test label", CategoryViewType.MainCategory),
                    LabeledCategoryItem(3, "", "Test label", CategoryViewType.MainCategory),
                    LabeledCategoryItem(
                        4, "",
                        "هو ماذا تفعل هو ماذا تفعل هو ماذا تفعل هو ماذا تفعل",
                        CategoryViewType.MainCategory
                    ),
                ),
                CategoryItem(1, "", CategoryViewType.MainCategory),
                VariantOrientation.RIGHT
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
