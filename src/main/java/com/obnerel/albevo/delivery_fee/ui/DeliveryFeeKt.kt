/*
 * Draws a one-line delivery fee message. The message can have a time info row before it, a
 * free-delivery icon after it, and a rounded progress bar under it. The caller's flags pick the
 * layout. A non-blank label adds the info row and switches the bar colour. A blank label with zero
 * progress centres the text.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.delivery_fee.InfoRow
import com.albevo.uicompose.base.toAnnotatedString
import resources.Colors
import resources.Dimens
import resources.Drawables
import theme.appTheme

@Composable
fun DeliveryFeeLabel(
    text: CharSequence,
    progress: Float,
    modifier: Modifier = Modifier,
    textColor: Int = Colors.textDefault,
    isFree: Boolean,
    isShowLabel: Boolean = false,
    label: String = "",
    isMini: Boolean=false,
    showProgress: Boolean = true,
) {
    val isLabelSpace = label.isNotBlank()
    // The text is centred only when both hold. For example, label "" with progress 0f centres it,
    // but label "" with progress 0.4f leaves it start-aligned.
    val isUnderline = label.isBlank() && progress == 0f
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.rowSpacing))
        ) {
            val iconSize = dimensionResource(Dimens.iconSize)
            if (isLabelSpace) {
                InfoRow(
                    time = label,
                    inverted = isMini
                )
            }
            // An empty slot the width of the icon sits left of the text. The free icon on the
            // right then has an equal-width partner, so the centred text stays centred across the
            // whole row.
            if (isUnderline && isFree) {
                //space for free icon
                Spacer(modifier = Modifier.width(iconSize))
            }
            // weight(1f) gives the text whatever row width the info row and icons leave. Long text
            // is cut to one line with an ellipsis.
            Text(
                text = text.toAnnotatedString(),
                color = colorResource(textColor),
                modifier = Modifier
                    .weight(1f),
                textAlign = if (isUnderline) TextAlign.Center else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTheme().typography.body.regular,
            )
            if (isFree) {
                // The dark icon variant is picked when isShowLabel is set or the system is in dark
                // theme. Otherwise the light one is used.
                Icon(
                    modifier = Modifier
                        .width(iconSize),
                    imageVector = ImageVector.vectorResource(
                        if (isShowLabel || isSystemInDarkTheme()) Drawables.freeIconDark else Drawables.freeIconLight
                    ),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            }
        }

        if (showProgress) {
            // This gap is added whenever showProgress is true, even when progress is 0 and no bar
            // follows. The column's height therefore stays the same.
            Spacer(modifier = Modifier.height(dimensionResource(Dimens.progressSpacing)))
            if (progress > 0) {
                // The bar colour depends on whether a label is shown. The track colour depends on
                // isShowLabel.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(if (isLabelSpace) Colors.progressWithLabel else Colors.progress),
                    backgroundColor = colorResource(if (isShowLabel) Colors.trackHighlighted else Colors.track),
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
