/*
 * Draws a full-width strip of two pill-shaped action chips, each pairing an icon tile with a
 * caption. SubcategoryButtons gives each of two CategoryChip calls equal weight, a label, an icon
 * and a callback, and each chip composes CategoryIcon and CaptionText in a centred row. Taps leave
 * only through the onAction lambdas; the only state held is each chip's remembered interaction
 * source.
 */
package com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.appTypography

import res.AddCarPlateEffect
import res.ColorIds
import res.DimenIds
import res.IconIds

// Row of two equally weighted action chips.
@Composable
fun SubcategoryButtons(
    modifier: Modifier = Modifier,
    onFirstActionClick: () -> Unit = {},
    onSecondActionClick: () -> Unit = {},
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(DimenIds.horizontalPadding),
                vertical = dimensionResource(DimenIds.verticalPadding),
            ),
    ) {
        // The chip placed first, at the start edge, is wired to the second action's label, icon
        // and callback, so the first action appears at the end edge.
        CategoryChip(
            modifier = Modifier.weight(1f),
            text = stringResource(AddCarPlateEffect.secondActionLabel),
            iconRes = IconIds.secondActionIcon,
            onAction = onSecondActionClick,
        )
        // The gap between the two weighted chips uses the vertical padding dimension.
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.verticalPadding)))
        CategoryChip(
            modifier = Modifier.weight(1f),
            text = stringResource(AddCarPlateEffect.firstActionLabel),
            iconRes = IconIds.firstActionIcon,
            onAction = onFirstActionClick,
        )
    }
}

@Composable
fun CategoryChip(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    onAction: () -> Unit = {},
) {
    // Clipping comes before background and clickable, so both the fill and the ripple stay inside
    // the 20dp rounded shape. The interaction source is remembered so it survives recomposition.
    Box(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(ColorIds.chipBackground))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    onAction()
                },
            ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon tile, a horizontal-padding gap and the caption sit in one row, centred on
            // both axes within the chip.
            CategoryIcon(iconRes = iconRes)
            Spacer(Modifier.width(dimensionResource(DimenIds.horizontalPadding)))
            CaptionText(text = text)
        }
    }
}

@Composable
fun CaptionText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The end padding on the text mirrors the icon's start padding, so the content sits
    // symmetrically inside the rounded chip.
    Text(
        modifier = modifier.padding(end = dimensionResource(DimenIds.innerPadding)),
        text = text,
        style = appTypography().labels.regular,
        textAlign = TextAlign.Center,
        color = colorResource(ColorIds.chipText),
    )
}

@Composable
fun CategoryIcon(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    contentDescription: String = "",
) {
    // Padding is applied before clip and background, so it acts as an outer margin and leaves the
    // coloured rounded tile inset from the chip on the start, top and bottom edges.
    Box(
        modifier
            .padding(
                start = dimensionResource(DimenIds.innerPadding),
                top = dimensionResource(DimenIds.innerPadding),
                bottom = dimensionResource(DimenIds.innerPadding),
            )
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(ColorIds.iconBackground)),
    ) {
        // With a null iconRes, only the empty padded tile is drawn. Otherwise the image is 48dp
        // wide and clipped to the same 16dp corners as the tile.
        iconRes?.let {
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .width(48.dp)
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
    }
}
