/*
 * Draws a rounded card with a title and two clickable cells, one bound to the state's
 * replacementPolicy and one to its note. The state is logged on every composition, and when it is
 * null nothing is drawn. Each cell sends both of its callbacks to the same handler, so the
 * replacement cell always ends in onReplacementClick and the note cell in onNoteClick.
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
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import tokens.ColorTokens
import tokens.DimenTokens
import logging.ErrorLogger

@Composable
public fun SpecialRequestContainer(
  state: FieldBinder?,
  modifier: Modifier = Modifier,
  onReplacementClick: () -> Unit,
  onNoteClick: () -> Unit,
) {
  ErrorLogger.log("SpecialRequestContainer: state is $state")
  // A null state gives an empty composition, and the given modifier then goes unused.
  state?.let {
    Column(
      modifier
          .clip(RoundedCornerShape(dimensionResource(DimenTokens.cornerRadius)))
          .background(colorResource(ColorTokens.containerBackground))
    ) {
      // The title has the medium spacer on start, top and end but the small one below, and the
      // last cell adds the small spacer at the bottom to close the card.
      val spacerMdDf = dimensionResource(DimenTokens.spacerMdDf)
      val spacerSmDf = dimensionResource(DimenTokens.spacerSmDf)
      Text(
          text = stringResource(it.titleRes),
          modifier = Modifier
              .padding(
                  start = spacerMdDf,
                  top = spacerMdDf,
                  end = spacerMdDf,
                  bottom = spacerSmDf
              ),
          color = colorResource(ColorTokens.titleText),
          style = getLocalTypography().heading().medium()
      )

      // This cell uses customId 0 and the note cell uses 1.
      Set6th1Cell(
          data = it.replacementPolicy,
          customId = 0,
          onSet6th1Callback = { onReplacementClick() },
          customCallback = { onReplacementClick() }
      )

      Set6th1Cell(
          data = it.note,
          modifier = Modifier
              .padding(bottom = spacerSmDf),
          customId = 1,
          onSet6th1Callback = { onNoteClick() },
          customCallback = { onNoteClick() }
      )
    }
  }
}

@Preview()
@Composable
private fun SpecialRequestContainer_Preview() {
  AppTheme {
    // With a null state the preview shows nothing inside the theme.
    SpecialRequestContainer(
        state = null,
        onReplacementClick = { },
        onNoteClick = { },
    )
  }
}
