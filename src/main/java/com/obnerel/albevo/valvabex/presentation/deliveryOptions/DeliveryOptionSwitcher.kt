/*
 * Draws one delivery plan as a rounded row with a gradient fill. The title and estimated time sit
 * on the left, the formatted fee and a struck-through discount amount sit on the right, and a
 * switch comes last. The row keeps no checked state of its own. The switch state is rebuilt from
 * isEnabled and isChecked on every recomposition. Changes go out through onCheckedChanged together
 * with the plan, so the caller has to pass the new value back in.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.delivery2.DeliveryPlan
import res.Analytics
import res.Palette
import theme.getTypography
import com.calleria.NumberFormatUtil
import com.albevo.core.ui_kit.base.checkable.CheckableState
import switchstyle.Switch
import vectorres.ColorResolver
import vectorres.DimenResolver

/**
 * The caller's modifier starts the Row chain, so size or margin modifiers passed in apply outside
 * the clip and the gradient.
 */
@Composable
fun SwitcherOption(
    switcherOption: DeliveryPlan,
    isEnabled: Boolean,
    isChecked: Boolean,
    onCheckedChanged: (DeliveryPlan, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Context is read once here and shared by both price texts for formatting.
    val context = LocalContext.current
    // Modifier order matters here. Clipping before the background keeps the gradient inside the
    // rounded corners. Padding comes last, so it insets the content without shrinking the painted
    // area.
    Row(
        modifier
            .clip(
                RoundedCornerShape(
                    DimenResolver.dimen(Analytics.cardCornerRadius)
                )
            )
            .background(
                Brush.horizontalGradient(
                    listOf(
                        ColorResolver.color(Palette.gradientStart),
                        ColorResolver.color(Palette.gradientEnd)
                    )
                )
            )
            .padding(
                start = DimenResolver.dimen(Analytics.cardPaddingStart),
                top = DimenResolver.dimen(Analytics.cardPadding),
                end = DimenResolver.dimen(Analytics.cardPadding),
                bottom = DimenResolver.dimen(Analytics.cardPadding)
            ),
        horizontalArrangement = Arrangement.spacedBy(DimenResolver.dimen(Analytics.rowSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted title column takes all leftover width, pushing the price column and switch
        // to the end edge; a long title ends in an ellipsis instead of squeezing them.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DimenResolver.dimen(Analytics.columnSpacing)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = switcherOption.title,
                color = ColorResolver.color(Palette.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().title.medium
            )
            // Both texts share the primary color, so the half alpha is the only thing that dims
            // the estimate against the title.
            Text(
                text = switcherOption.estimationTime,
                modifier = Modifier.alpha(0.5f),
                color = ColorResolver.color(Palette.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body.small
            )
        }
        // This column has no weight, so it is only as wide as its widest price text, and it aligns
        // that text to the end edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(DimenResolver.dimen(Analytics.columnSpacing)),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = NumberFormatUtil.formatPriceDecimal(switcherOption.deliveryFee, context),
                color = ColorResolver.color(Palette.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body.medium
            )
            // The discount value is shown under the fee in the secondary color with a line through
            // it, using the same decimal formatting as the fee.
            Text(
                text = NumberFormatUtil.formatPriceDecimal(switcherOption.discount, context),
                color = ColorResolver.color(Palette.textSecondary),
                textDecoration = TextDecoration.LineThrough,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().label.large
            )
        }
        // The lambda's isChecked shadows the parameter and carries the new value. The captured
        // plan tells the caller which row was toggled.
        Switch(
            state = CheckableState(
                isEnabled = isEnabled,
                isChecked = isChecked
            ),
            onCheckedChange = { isChecked -> onCheckedChanged(switcherOption, isChecked) }
        )
    }
}
