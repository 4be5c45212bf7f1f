/*
 * Shows SecondVariantCategoryContainer in the Compose preview pane with one, two and three
 * category items. Each preview builds a ContainerState.SecondVariant from the same title, false
 * flag and 0 argument, adds a callback that ignores its input and stretches the container to full
 * width. Only the list length differs from one preview to the next. The previews keep no shared
 * state and can be rendered in any order.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import state.ContainerState
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.adapter.items.CategoryItem

/**
 * The previews mirror FirstVariantCategoryContainerPreviews item for item, so the two container
 * variants can be compared side by side with the same input sizes.
 */
object SecondVariantCategoryContainerPreviews {
    /**
     * showBackground paints a background behind the container, so its bounds can be seen in the
     * preview.
     */
    @Preview(showBackground = true)
    @Composable
    fun secondVariantPreview1() {
        // The two-argument selection callback ignores both values, so selecting an item in the
        // preview changes nothing.
        SecondVariantCategoryContainer(
            state = ContainerState.SecondVariant(
                "Test title",
                false,
                0,
                listOf(
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                )
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun secondVariantPreview2() {
        SecondVariantCategoryContainer(
            state = ContainerState.SecondVariant(
                "Test title",
                false,
                0,
                listOf(
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                )
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun secondVariantPreview3() {
        // The three-item case is the largest list these previews exercise for this variant.
        SecondVariantCategoryContainer(
            state = ContainerState.SecondVariant(
                "Test title",
                false,
                0,
                listOf(
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                )
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
