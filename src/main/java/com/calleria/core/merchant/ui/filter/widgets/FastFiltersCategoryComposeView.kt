/*
 * Hosts a Compose chip row inside a classic View: update and setFilterTagCount write
 * Compose-observed state, and Content reads it, so each write recomposes FastFilterChips.
 */
package com.calleria.core.merchant.ui.filter.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.albevo.uicompose.theme.AppTheme

class FastFiltersCategoryComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Plain fields, not state: Content's lambdas read them at click time, so new callbacks apply
     * without recomposition, and clicks do nothing before update.
     */
    private var onClick: ((FilterItem) -> Unit)? = null
    private var onClickFilterTag: (() -> Unit)? = null
    /**
     * Assigning this recomposes Content.
     */
    private var items by mutableStateOf<List<FilterItem>>(emptyList())
    private var tagCount by mutableIntStateOf(0)
    private var config by mutableStateOf<ChipStyle>(ChipStyle.SmallChipStyle)
    private var showFilterTag by mutableStateOf(true)

    @Composable
    override fun Content() {
        AppTheme {
            FastFilterChips(
                items = items,
                config = config,
                badgeCount = tagCount,
                onClickFilterTag = { onClickFilterTag?.invoke() },
                onClick = { onClick?.invoke(it) },
                showFilterBadge = showFilterTag
            )
        }
    }

    /**
     * Omitted config and showFilterTag reset to their defaults instead of keeping earlier values;
     * the badge count is left unchanged.
     */
    fun update(
        items: List<FilterItem>,
        config: ChipStyle = ChipStyle.SmallChipStyle,
        onClickFilterTag: () -> Unit,
        onClick: (FilterItem) -> Unit,
        showFilterTag: Boolean = true
    ) {
        this.config = config
        this.items = items
        this.onClick = onClick
        this.onClickFilterTag = onClickFilterTag
        this.showFilterTag = showFilterTag
    }

    /**
     * Lets the badge change without resupplying items and callbacks.
     */
    fun setFilterTagCount(tagCount: Int) {
        this.tagCount = tagCount
    }
}
