/*
 * Holds one composable content lambda, run inside an AnimatedVisibilityScope, that draws a rounded
 * semi-transparent card with the location-disabled text and a tooltip arrow centred beneath it. A
 * getter hands out that single stored instance. The arrow is tinted with the card's background
 * colour so the two read as one shape. The arrow is shifted up by a fraction of a dp, and the
 * spacer after it is shortened by the same amount.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.albevo.feature_merchants_map.R
import com.albevo.uicompose.theme.getLocalTypography

object ComposableSingletonsEvviNoScreen {

    private val evviNoScreenLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // copy sets the alpha channel to 0.8, replacing whatever alpha the colour resource
            // carries rather than multiplying it.
            val alphaColor = colorResource(R.color.alpha_black_50)
                .copy(alpha = 0.8f)
            val text = stringResource(R.string.location_disabled)
            val alphaRed = colorResource(R.color.colorGoogleMapsMarker)
            val horizontalPadding = 16.dp
            // The same 16.dp is used both as the corner radius and as the text's inner horizontal
            // inset.
            val cardShape = RoundedCornerShape(horizontalPadding)
            // Modifier order matters here: the outer 47.dp padding narrows the card before
            // clipping, the clip makes the background fill only the rounded shape, and the last
            // padding insets the text inside it.
            val cardModifier = Modifier
                .padding(horizontal = 47.dp)
                .clip(cardShape)
                .background(alphaColor)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = 12.dp,
                )
            Text(
                text = text,
                modifier = cardModifier,
                color = alphaRed,
                style = getLocalTypography()
                    .body
                    .regular,
            )
            // The arrow is pulled up slightly so it joins the card without a seam
            val verticalOffset = 0.55.dp
            val painter = ImageVector.vectorResource(R.drawable.ic_tooltip_arrow)
            Icon(
                imageVector = painter,
                contentDescription = null,
                modifier = Modifier.offset(y = -verticalOffset),
                tint = alphaColor,
            )
            // Offset moves the drawn arrow but not its layout slot, so the drawn arrow ends
            // 0.55.dp above its slot; 10.dp minus 0.55.dp gives a 9.45.dp spacer, keeping a 10.dp
            // gap below the drawn arrow.
            Spacer(
                modifier = Modifier.height(10.dp - verticalOffset),
            )
        }
    }

    /**
     * Returns the same stored lambda on every call, so callers get one stable reference.
     */
    fun getEvviNoScreenLambda_1() = evviNoScreenLambda1

}
