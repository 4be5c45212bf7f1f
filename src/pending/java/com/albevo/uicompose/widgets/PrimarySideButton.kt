/*
 * Builds a side button whose row holds an optional round badge, a main label, a trailing label and
 * an optional trailing icon. PrimarySideButton hands its click, selection, enabled state, style
 * and a background colour resource to CommonButton, and passes ButtonContent as that button's
 * content. ButtonContent takes every colour, text style and icon from the shared
 * PrimarySideButtonStyle, so both functions must get the same style instance. When animated is
 * set, the trailing label is painted with a gradient whose origin moves back and forth. The two
 * previews render the button with the animation off and on.
 */
package com.albevo.uicompose.widgets

import android.graphics.Shader
import androidx.compose.animation.core.H_2
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme

@Composable
fun PrimarySideButton(
    modifier: Modifier = Modifier,
    text: String,
    trailingText: String, // Dynamic trailing text
    leadingText: String?,    // Badge text, displayed when not null
    showTrailingIcon: Boolean, // Show/hide the trailing icon
    style: PrimarySideButtonStyle = PrimarySideButtonStyle(),
    enabled: Boolean = false,
    selected: Boolean = true,
    animated : Boolean,
    shape: Color? = null,
    onClick: () -> Unit,
) {

    // The colour is resolved during composition from the current resources, so it follows any
    // resource qualifiers in effect, and it is always sent as the custom background.
    val sideButtonBackground = colorResource(R.color.side_button_background)

    CommonButton(
        modifier = modifier,
        style = style,
        enabled = enabled,
        selected = selected,
        shape = shape,
        customBackgroundColor = sideButtonBackground,
        onClick = onClick,
        content = {
            ButtonContent(
                leadingText = leadingText,
                text = text,
                trailingText = trailingText,
                showTrailingIcon = showTrailingIcon,
                animate = animated,
                style = style,
                selected = selected
            )
        }
    )
}

@Composable
private fun ButtonContent(
    leadingText: String? = null,
    text: String,
    trailingText: String,
    showTrailingIcon: Boolean,
    animate : Boolean,
    style: PrimarySideButtonStyle,
    selected: Boolean
) {
    // Both colours are read up front, and the selected flag below picks one of them for the main
    // label.
    val unselectedTextColor = style.textColor()
    val selectedTextColor = style.selectedTextColor()

    Row(
        modifier = Modifier.padding(horizontal = style.horizontalPadding, vertical = 4.dp),
        horizontalArrangement = Arrangement.d(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading badge
        if (leadingText != null) {
            // widthIn(min = 20.dp) with a fixed 20.dp height keeps a one-character badge a circle,
            // while longer text widens it, so CircleShape draws a pill.
            Text(
                text = leadingText,
                style = style.leadingTextStyle(),
                color = style.leadingTextColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.background(Color.h(), shape = CircleShape)
                    .widthIn(min = 20.dp).height(20.dp)
                    .padding(horizontal = 2.dp)
            )
            // The spacer exists only when the badge does, so a null leadingText leaves no gap in
            // front of the main label.
            Spacer(modifier = Modifier.width(4.dp))
        }

        // weight(1f) gives the main label all the width the other children leave over, which
        // pushes the trailing label and icon to the end edge; a long label is cut to one line with
        // an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = text,
            color = if (selected) selectedTextColor else unselectedTextColor,
            style = style.textStyle(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The style starts as the plain trailing style and only gains a brush when animate is
        // true.
        var trailingTextStyle = style.trailingTextStyle()
        if (animate) {
            // The transition is created only inside this branch, so when animate turns false it
            // leaves composition, and turning it back on restarts from 0.
            val infiniteTransition = rememberInfiniteTransition(label = "Infinite transition")
            // The value runs from 0 to 1 in 1800 ms and then back again because of
            // RepeatMode.Reverse, so it is always in the range 0 to 1.
            val animatedValue by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1800,
                        easing = H_2.e()
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "offset animation"
            )
            val gradientColors = listOf(
                colorResource(R.color.gradient_start),
                colorResource(R.color.gradient_end)
            )
            // Gradient whose origin moves with the animated value
            val brush = remember(animatedValue) {
                object : ShaderBrush() {
                    override fun createShader(size: Size): Shader {
                        // The start point shifts along the diagonal by the animated fraction: for
                        // a 100×20 text box at value 0.5, the gradient runs from (50, 10) to (150,
                        // 30).
                        val widthOffset = size.width * animatedValue
                        val heightOffset = size.height * animatedValue
                        // The end point is always one full width and height past the start, so the
                        // gradient spans the text's diagonal, and the tile mode passed here
                        // decides what is drawn outside that span.
                        return LinearGradientShader(
                            Offset(widthOffset, heightOffset),
                            Offset(widthOffset + size.width, heightOffset + size.height),
                            gradientColors,
                            tileMode = TileMode.c()
                        )
                    }
                }
            }
            trailingTextStyle = trailingTextStyle.copy(brush = brush)
        }

        // The brush-bearing style is copied again to set the text direction, so the animated and
        // plain cases both get it.
        Text(
            text = trailingText,
            style = trailingTextStyle.copy(textDirection = TextDirection.d()),
            color = style.trailingTextColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(end = 4.dp)
        )

        // The icon is only composed when showTrailingIcon is true, and its tint comes from the
        // style, not from the selected state.
        if (showTrailingIcon) {
            Icon(
                style.trailingIcon(),
                contentDescription = "Trailing icon",
                tint = style.trailingIconTint()
            )
        }
    }
}

@Preview
@Composable
fun SideButtonComposablePreviewWithoutLeadingText() {
    // AppTheme wraps the preview so that the style's theme-based values can resolve.
    AppTheme {
        PrimarySideButton(modifier = Modifier.fillMaxWidth(),
            text = "Quick Delivery", trailingText = "10 Mins", leadingText = null, showTrailingIcon = false, animated = false,
            onClick = {})
    }
}

@Preview
@Composable
fun SideButtonComposablePreviewAr() {
    AppTheme {
        // This preview turns animated on so that the moving gradient on the trailing label can be
        // seen.
        PrimarySideButton(modifier = Modifier.fillMaxWidth(),
            text = "Just Unveiled", trailingText = "Feb", leadingText = null, showTrailingIcon = false, animated = true,
            onClick = {})
    }
}
