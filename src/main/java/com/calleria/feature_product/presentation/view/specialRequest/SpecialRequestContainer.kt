/*
 * Draws a white card with rounded corners for a special request. The card holds a title, then two
 * Set6th1Cell rows: the replacement item first and the note item second. Each row passes its click
 * to its own callback. All content comes from a SpecialRequestState, and a null state draws
 * nothing.
 */
package com.calleria.feature_product.presentation.view.specialRequest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import product.nav.ColorRes
import designsystem.DimenRes
import logging.Logger
import theme.getTypography

@Composable
fun SpecialRequestContainer(
    state: SpecialRequestState?,
    modifier: Modifier = Modifier,
    onReplacementClick: () -> Unit,
    onNoteClick: () -> Unit,
) {
    // The log runs on every composition and comes before the null check, so null states are logged
    // too.
    Logger.log("SpecialRequestContainer: state is $state")
    // When the state is null, no UI is emitted at all, so the card takes no space until a state is
    // supplied.
    if (state == null) return
    // The clip comes before the background, so the white fill follows the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(DimenRes.mdp_cmp_corner_radius8)))
            .background(colorResource(ColorRes.white))
    ) {
        Text(
            text = stringResource(state.titleResId),
            modifier = Modifier.padding(
                start = dimensionResource(DimenRes.mdp_dimens16),
                top = dimensionResource(DimenRes.mdp_dimens16),
                end = dimensionResource(DimenRes.mdp_dimens16),
                bottom = dimensionResource(DimenRes.mdp_dimens12)
            ),
            color = colorResource(ColorRes.dark_900),
            style = getTypography().body.regular,
        )
        Set6th1Cell(
            item = state.replacementItem,
            index = 0,
            onClick = { onReplacementClick() }
        )
        Set6th1Cell(
            item = state.noteItem,
            index = 1,
            modifier = Modifier.padding(bottom = dimensionResource(DimenRes.mdp_dimens12)),
            onClick = { onNoteClick() }
        )
    }
}
