/*
 * Renders FirstVariantCategoryContainer in the Compose preview pane with one, two and three
 * category items, so the layout can be compared as the list grows. Each preview builds a
 * ContainerState.FirstVariant from fixed positional arguments, passes a callback that ignores its
 * input and fills the available width. The previews share no state and need no call order.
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
 * Only the number of CategoryItem entries changes between the three previews; the title, the false
 * flag and the 0 argument stay the same, so any visual difference comes from list size alone.
 */
object FirstVariantCategoryContainerPreviews {

    /**
     * showBackground draws a background behind the composable, so the container stays visible on
     * the preview canvas.
     */
    @Preview(showBackground = true)
    @Composable
    fun firstVariantPreview1() {
        // The selection lambda takes two arguments and discards both, so tapping a category in the
        // preview has no effect.
        FirstVariantCategoryContainer(
            state = ContainerState.FirstVariant(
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
    fun firstVariantPreview2() {
        FirstVariantCategoryContainer(
            state = ContainerState.FirstVariant(
                "Test title",
                false,
                0,
                listOf(
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                    CategoryItem(2, "", CategoryViewType.MainCategory),
                )
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun firstVariantPreview3() {
        FirstVariantCategoryContainer(
            state = ContainerState.FirstVariant(
                "Test title",
                false,
                0,
                listOf(
                    CategoryItem(1, "", CategoryViewType.MainCategory),
                    CategoryItem(2, "", CategoryViewType.MainCategory),
                    CategoryItem(3, "", CategoryViewType.MainCategory),
                )
            ),
            onCategorySelected = { _, _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
