/*
 * Embeds a Compose container for the third category layout in a regular view hierarchy. Callers
 * set state and a listener. Content() draws the container from state, and every tap is forwarded
 * with the category listing source and the nested-block set type, so listeners can tell this
 * layout apart from the other category views.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import com.calleria.merchantPage.presentation.commerce.adapter.CategoryListener
import com.calleria.merchantPage.presentation.commerce.widget.ThirdVariantCategoryContainer
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.Source
import catalog.category.MainCategory

class ThirdVariantMainCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    internal var onCategoryClicked: CategoryListener? = null
    /**
     * Held in Compose state, so a new assignment redraws the container. Until then it shows the
     * Empty state.
     */
    internal var state by mutableStateOf(MainCategory.ThirdVariantMainCategory.Empty)
    /**
     * The composition survives detach from the window and is disposed only when the view-tree
     * lifecycle ends.
     */
    init { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) }

    @Composable
    override fun Content() {
        AppTheme {
            // state.title is evaluated at tap time, so the reported title follows the current
            // state. With no listener, taps are ignored.
            ThirdVariantCategoryContainer(
                state = state,
                onCategoryClicked = { idx, type ->
                    onCategoryClicked?.onCategoryClicked(
                        index = idx, categoryViewType = type, source = Source.CATEGORY_LISTING, title = state.title, categorySetType = CategorySetType.NESTED_BLOCK
                    )
                }
            )
        }
    }
}
