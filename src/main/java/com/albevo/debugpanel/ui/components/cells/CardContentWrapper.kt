/*
 * Builds the rounded, shadowed card that hosts a LanguagePickerCell's rows. The card is rendered
 * from renderCard, and the cell supplies the card colour, the gap between rows and the rows
 * themselves.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.coloredShadow
import app.ui.ids2.ColorRes
import app.ui.ids2.DimenIds
import vectorres.ColorResolver
import vectorres.DimenResolver

internal class CardContentWrapper(
    private val cell: LanguagePickerCell

) {
    @Composable
    fun renderCard() {
        // Order matters here: the 16dp padding comes first, so the card sits inset from the
        // parent's edges, and the clip comes before the background, so the fill takes the rounded
        // shape.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)

                .fillMaxWidth()
                .clip(RoundedCornerShape(DimenResolver.resolve(DimenIds.spacingSmall)))
                .coloredShadow(
                    ColorResolver.resolve(ColorRes.cellBorder),
                    DimenResolver.resolve(DimenIds.borderWidth),
                    blurRadius = DimenResolver.resolve(DimenIds.borderStartPadding),
                    offsetY = DimenResolver.resolve(DimenIds.borderEndPadding)
                )
                .background(ColorResolver.resolve(cell.getCardColor())),
            verticalArrangement = Arrangement.spacedBy(cell.getSpacing())
        ) {
            // CellContent is a member extension on ColumnScope, so it needs two receivers:
            // with(cell) supplies the cell, and the Column lambda supplies the ColumnScope.
            with(cell) { CellContent() }
        }
    }




}
