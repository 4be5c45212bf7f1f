/*
 * Renders a delivery-fee banner: one row holding an optional timer, a single-line message and an
 * optional info icon, with a progress bar below it. The progress value controls the layout.
 * Exactly zero centers the text and hides the bar. Any positive value start-aligns the text and
 * draws the bar. Two previews show both layouts inside AppTheme.
 */
package com.obnerel.albevo.delivery_fee.ui

import resources.ColorIds
import resources.DimenIds
import resources.IconIds

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.delivery_fee.InfoRow
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Any CharSequence is accepted for text, so callers can pass styled AnnotatedStrings as well as
 * plain Strings. textColor is a color resource id, resolved with colorResource.
 */
@Composable
internal fun DeliveryFeeContent(
    text: CharSequence,
    progressValue: Float,
    modifier: Modifier = Modifier,
    textColor: Int = ColorIds.textDefault,
    showInfoIcon: Boolean,
    isInfoIconWhite: Boolean = false,
    timer: String = "",
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(DimenIds.rowSpacing)
            ),
        ) {
             // The spacer and the icon both use this size, so their widths match.
             val iconSize = dimensionResource(DimenIds.iconSize)
            // This is an exact float comparison. With 0.3f it is false, so the text is
            // start-aligned and the bar is drawn.
            val isNoProgress = progressValue == 0f
            // The default "" and whitespace-only timers are both blank, so InfoRow is skipped for
            // them.
            if (timer.isNotBlank()){
                InfoRow(time = timer)
            }
            // Balances the info icon on the other side so the centered text stays centered
            if(isNoProgress && showInfoIcon) {
                Spacer(modifier = Modifier.size(iconSize))
            }
            // weight(1f) gives the text all width the other children leave, which keeps the icon
            // at the row's end. Because maxLines is 1, text containing line breaks shows only up
            // to its first break, with an ellipsis when that part doesn't fit.
            Text(
                text = text.toAnnotatedString(),
                color = colorResource(id = textColor),
                modifier = Modifier.weight(1f),
                textAlign = if (isNoProgress) TextAlign.Center else null,
                style = getLocalTypography().body.regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (showInfoIcon) {
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (isInfoIconWhite || isSystemInDarkTheme()) {
                            IconIds.infoIconWhite
                        } else {
                            IconIds.infoIcon
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = Color.Unspecified
                )
            }
        }
        // This gap is kept even when no bar follows, so the banner's spacing below the row stays
        // the same.
        Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.progressSpacing)))
        if (progressValue > 0f) {
            // The track color depends only on isInfoIconWhite, not on dark theme, unlike the icon
            // choice above.
            LinearProgressIndicator(
                progress = progressValue,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = ColorIds.progressIndicator),
                backgroundColor = colorResource(
                    id = if (isInfoIconWhite) ColorIds.progressTrackWhite else ColorIds.progressTrack
                ),
                strokeCap = StrokeCap.Round
            )
        }
    }
}

@Preview
@Composable
fun DeliveryFeeContent_NoProgress_Preview() {
    AppTheme {
        // With zero progress and no icon, the text is centered, no balancing spacer is added and
        // no bar is drawn.
        DeliveryFeeContent(
            text = "Regular delivery fee.\nAdditional delivery fee (QR 0)",
            progressValue = 0f,
            showInfoIcon = false
        )
    }
}

@Preview
@Composable
fun DeliveryFeeContent_Preview() {
    AppTheme {
        // With 0.3f the text is start-aligned, the icon sits at the end, and the bar is 30%
        // filled.
        DeliveryFeeContent(
            text = buildAnnotatedString {
                appendLine("Regular delivery fee.\nAdditional delivery fee (QR 10)")
                // Only the text appended between pushStyle and pop, "\nQR 12", is SemiBold.
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                append("\nQR 12")
                pop()
                append("\n\nThis is free for you")
            },
            progressValue = 0.3f,
            showInfoIcon = true
        )
    }
}
