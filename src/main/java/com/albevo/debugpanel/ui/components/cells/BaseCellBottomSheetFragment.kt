/*
 * A base bottom sheet that shows a subclass's cells twice, once forced left-to-right under an
 * "English" label and once forced right-to-left under an "Arabic" label, so both layouts can be
 * compared on one scrolling page. Subclasses supply the toolbar and section texts plus the cell
 * rows; Content is final, so the page layout stays fixed. Each section wraps the rows in a themed,
 * shadowed card.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.cells.base.CellIndexProvider
import com.albevo.core.ui_kit.cells.base.CheckableCell
import com.albevo.uicompose.base.BaseComposeBottomSheetFragment
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography
import com.albevo.uicompose.widgets.CommonToolbar

import resources.CellColorIds
import resources.CellDimenIds

abstract class BaseCellBottomSheetFragment : BaseComposeBottomSheetFragment() {

    abstract fun getSectionTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getTitle(): String
    /**
     * Invoked once per layout direction, so state remembered inside it is kept separately for each
     * copy; state both copies should show must live outside it.
     */
    @Composable
    abstract fun ColumnScope.CellContent()

    /**
     * Gap between the subclass's cells inside each card; the default of zero places rows edge to
     * edge.
     */
    open val spacing: Dp = 0.dp

    /**
     * A color resource ID for the card background, not a color value; it is resolved with
     * colorResource in CellLanguageSection.
     */
    open val color: Int = CellColorIds.cell_color_background

    @Composable
    final override fun Content() {

        // Padding comes after verticalScroll, so the 24dp bottom inset is part of the scrolled
        // content and shows only once the user scrolls to the end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(CellColorIds.cell_color_background_color))
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp)
        ) {
            // The 16dp horizontal padding matches the card's padding, so the labels line up with
            // the card edges.
            val textPadding = Modifier.padding(horizontal = 16.dp)
            Toolbar()
            Text(
                modifier = textPadding,
                text = getSectionTitle(),
                style = typography.body.regular,
                color = colorResource(CellColorIds.cell_color_section_title_color)
            )
            // This spacer adds to the column's 8dp gaps on each side: 8 + 8 + 8 gives 24dp between
            // the section title and the "English" label.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = textPadding,
                text = "English",
                style = typography.body.regular,
                color = colorResource(CellColorIds.cell_color_section_title_color)
            )
            // Overriding LocalLayoutDirection makes the card lay out left-to-right, whatever the
            // device's own direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                CellLanguageSection()
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = textPadding,
                text = "Arabic",
                style = typography.body.regular,
                color = colorResource(CellColorIds.cell_color_section_title_color)
            )
            // The same cells are laid out again right-to-left, mirroring row order and alignment.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                CellLanguageSection()
            }
        }
    }


    // Card holding the subclass's cells; rendered once per layout direction.
    @Composable
    private fun CellLanguageSection() {
        // AppTheme and CellIndexProvider wrap each card separately, so the two sections do not
        // share one provider.
        AppTheme {
            CellIndexProvider {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(CellDimenIds.cell_corner_radius)))
                        .coloredShadow(
                            color = colorResource(CellColorIds.cell_color_shadow),
                            borderRadius = dimensionResource(CellDimenIds.cell_shadow_corner_radius),
                            blurRadius = dimensionResource(CellDimenIds.cell_shadow_blur_radius),
                            offsetY = dimensionResource(CellDimenIds.cell_shadow_offset_y)
                        )
                        .background(colorResource(color)),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    content = { CellContent() }
                )
            }
        }
    }

    /**
     * The navigation action closes the sheet through dismiss(), the only exit this layout
     * provides.
     */
    @Composable
    private fun Toolbar() = CommonToolbar(
        title = {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = getTitle(),
                    style = typography.title.medium,
                    color = colorResource(CellColorIds.cell_color_title_color)
                )
                // The subtitle uses the section-title color and a lighter style than the title,
                // with a 2dp gap between them.
                Text(
                    text = getSubtitle(),
                    style = typography.body.regular,
                    color = colorResource(CellColorIds.cell_color_section_title_color)
                )
            }
        },
        onNavigationClick = { dismiss() }
    )

    // Toggles the selection of the item at index and deselects every other item.
    protected fun <T : CheckableCell> List<T>.toggleAt(index: Int, transform: (T, Boolean) -> T): List<T> = mapIndexed { i, v ->
        if (i == index) transform(v, !v.checkableState.isChecked)
        else transform(v, false)
    }

}
