/*
 * Forms the base for debug dialogs that preview one card of cells under both layout directions.
 * renderContent is final and lays out a header, a title and two labelled copies of the same card,
 * the first forced left-to-right and the second right-to-left. Each copy goes through renderDialog
 * into CardContentWrapper, which calls back into the subclass's CellContent, getCardColor and
 * getSpacing. Because CellContent is composed once per copy, any state a subclass holds is shared,
 * and both cards show the same data. Subclasses supply the three strings and the rows, and can use
 * updateSelection to build the next list of checkable items.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.getTypography
import app.ui.ids2.ColorRes
import com.albevo.core.ui_kit.cells.base.CellIndexProvider
import com.albevo.core.ui_kit.cells.base.CheckableCell
import com.albevo.uicompose.base.ComposeDialogFragment
import com.albevo.uicompose.widgets.appBar
import vectorres.ColorResolver

abstract class LanguagePickerCell : ComposeDialogFragment() {

    /**
     * Defaults to no gap between the rows inside the card, and the cell colours on their own.
     * Subclasses can change it by overriding getSpacing.
     */
    private val spacing = 0.dp
    private val cardColor = ColorRes.card

    abstract fun getTitle(): String
    abstract fun getDialogTitle(): String
    abstract fun getDialogMessage(): String
    /**
     * Subclasses override this to give the card a different background. The value is passed
     * through ColorResolver inside CardContentWrapper.
     */
    open fun getCardColor() = cardColor
    open fun getSpacing(): Dp = spacing

    /**
     * This is final, so every subclass gets the same header, labels and paired cards, and differs
     * only through the abstract and open getters and CellContent.
     */
    @Composable
    final override fun renderContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorResolver.resolve(ColorRes.dialogBackground))
                .verticalScroll(rememberScrollState()) // ✅ handles overflow
                .padding(bottom = 24.dp),                 // ✅ space at bottom
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            renderHeader()
            Text(
                text = getTitle(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorResolver.resolve(ColorRes.secondaryText),
                style = getTypography().body.regular
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "English",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorResolver.resolve(ColorRes.secondaryText),
                style = getTypography().body.regular
            )
            // Forcing the layout direction here, instead of taking the device's, keeps this first
            // copy left-to-right whatever the system locale is. The copy below is forced
            // right-to-left, so both directions can be compared side by side.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                renderDialog()
            }

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Arabic",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorResolver.resolve(ColorRes.secondaryText),
                style = getTypography().body.regular
            )
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                renderDialog()
            }
        }
    }

    @Composable
    private fun renderDialog() {
        // Each copy gets its own AppTheme and CellIndexProvider wrapper, and a new
        // CardContentWrapper on every recomposition.
        AppTheme {
            CellIndexProvider {
                CardContentWrapper(this).renderCard()
            }
        }
    }

    @Composable
    abstract fun ColumnScope.CellContent()

    @Composable
    private fun renderHeader() {
        // The title slot stacks the dialog title over its message, 2dp apart, and the navigation
        // action calls dismiss().
        appBar(
            title = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {

                    Text(
                        text = getDialogTitle(),
                        color = ColorResolver.resolve(ColorRes.primaryText),
                        style = getTypography().title.medium
                    )

                    Text(
                        text = getDialogMessage(),
                        color = ColorResolver.resolve(ColorRes.secondaryText),
                        style = getTypography().body.regular
                    )
                }
            },
            onNavigationClick = { dismiss() }
        )
    }

    /**
     * Builds a new list and leaves the receiver untouched. The item at selectedIndex gets its
     * checked flag flipped, and every other item is passed false. For example, with items [on,
     * off, off] and selectedIndex 1, the transforms get false, true and false. With selectedIndex
     * 0, all three get false, so tapping the checked item clears the selection. An index outside
     * the list also gives all false.
     */
    protected fun <T : CheckableCell> List<T>.updateSelection(
        selectedIndex: Int,
        transform: (T, Boolean) -> T
    ): List<T> {
        return mapIndexed { index, item ->
            if (index == selectedIndex) {
                transform(item, !item.checkableState.isChecked)
            } else {
                transform(item, false)
            }
        }
    }


}
