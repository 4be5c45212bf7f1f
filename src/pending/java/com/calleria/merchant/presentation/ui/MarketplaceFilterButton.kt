/*
 * Presents one filter chip as a classic Android view that can be declared in XML. The chip is
 * built from a FilterItem held in Compose state. Icon and title layout attributes may seed the
 * item during construction. After that, setFilter replaces the item wholesale and setChecked
 * derives a copy with a new selection flag, and each change recomposes Content. Taps reach a
 * standard OnClickListener, with this view as the source.
 */
package com.calleria.merchant.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import designsystem.R
import theme.AppTheme

/** FilterButton for Marketplace **/
class MarketplaceFilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Until setFilter runs, the state is an empty placeholder with id 0 and no icon.
     */
    private val stateHolder = mutableStateOf<FilterItem>(
        FilterItem.Base(itemId = 0, title = "", icon = null)
    )
    private var state: FilterItem
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    private var clickListener: OnClickListener? = null

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.MarketplaceFilterButton)
        try {
            // -1 stands for an absent icon attribute, which is what the check below tests.
            val iconRes = styled.getResourceId(R.styleable.MarketplaceFilterButton_icon, -1)
            val title = styled.getString(R.styleable.MarketplaceFilterButton_title)
            // The filter is only set when both icon and title are given
            if (iconRes != -1 && title != null) {
                setFilter(id = 0, title = title, selectedIcon = iconRes, isChecked = false)
            }
        } finally {
            // The styled attributes must be recycled, and the finally block does this even when
            // reading an attribute throws.
            styled.recycle()
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            FastFilterItem(
                item = state,
                chipStyle = ChipStyle.LargeChipStyle,
                onItemClick = {
                    clickListener?.onClick(this@MarketplaceFilterButton)
                }
            )
        }
    }

    fun setChecked(isChecked: Boolean) {
        // This derives the new item from the current one, so calling it before setFilter changes
        // only the placeholder.
        state = state.withSelected(isChecked)
    }

    fun setFilter(id: Int, title: String, @DrawableRes selectedIcon: Int?, isChecked: Boolean) {
        state = FilterItem.Base(
            itemId = id,
            title = title,
            isSelected = isChecked,
            icon = selectedIcon,
            isDisabled = false,
            subFilters = emptyList(),
            clearIcon = null
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is stored here rather than passed to the base View, so taps reach it only
        // through the chip's onItemClick; passing null stops forwarding.
        clickListener = listener
    }

}
