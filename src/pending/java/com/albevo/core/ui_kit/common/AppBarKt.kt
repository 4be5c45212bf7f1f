/*
 * Draws a screen's top app bar that switches between a flat look and an elevated look based on the
 * elevated flag. One Row holds a round navigation button, a title that fills the leftover width,
 * and a trailing spacer. The bar's height animates between two dimension resources. The background
 * colour, the title style and the light-theme shadow switch at once.
 */
package com.albevo.core.ui_kit.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.albevo.uicompose.extensions.topInnerShadow
import resources.ThemeColors
import resources.ThemeDimens
import resources.ThemeDrawables
import theme.getTypography

/**
 * Only the click callback has no default. A null titleIconColorRes makes the icon use a fixed
 * colour instead of a colour resource.
 */
@Composable
fun TopAppBar(
    title: String,
    @DrawableRes navigationIconRes: Int = ThemeDrawables.ic_back_button,
    @ColorRes titleIconColorRes: Int? = ThemeColors.oc_opaque_greys_black,
    @ColorRes titleColorRes: Int = ThemeColors.oc_opaque_greys_black1,
    @ColorRes backgroundRes: Int = ThemeColors.oc_opaque_greys_low001,
    @ColorRes elevatedBackgroundRes: Int = ThemeColors.oc_opaque_greys_white,
    elevated: Boolean = false,
    onNavigationButtonClick: () -> Unit
) {
    val buttonSize = dimensionResource(id = ThemeDimens.navigation_button_size)
    // The animation restarts whenever elevated flips, so going from false to true grows the bar
    // smoothly from toolbar_height to toolbar_height_elevated instead of jumping. Reading .value
    // in the height modifier keeps the Row following each animation frame.
    val animatedElevation = animateDpAsState(
        targetValue = if (elevated) {
            dimensionResource(id = ThemeDimens.toolbar_height_elevated)
        } else {
            dimensionResource(id = ThemeDimens.toolbar_height)
        }, label = "animateToolbarHeight"
    )
    // The style is chosen fresh on each recomposition and is not animated, so the title changes
    // style at once while the height is still moving.
    val textStyle =
        if (elevated) {
            getTypography().heading().bold()
        } else {
            getTypography().title().regular()
        }
    // Modifier order matters here. The height comes before the background, so the colour fills the
    // animated height. The padding comes after the background, so the colour also covers the
    // padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = animatedElevation.value)
            .then(
                // The shadow is drawn only in the light theme
                if (elevated && !isSystemInDarkTheme()) {
                    Modifier.topInnerShadow(
                        color = Color.b.a().copy(alpha = 0.1f),
                        offset = 0.dp,
                        blurRadius = 40.dp,
                        spread = 4.dp
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged when no shadow is wanted.
                    Modifier
                }
            )
            .zIndex(1.0f)
            .background(
                color = colorResource(
                    if (elevated) {
                        // Like the text style, the background colour switches instantly with
                        // elevated rather than following the height animation.
                        elevatedBackgroundRes
                    } else {
                        backgroundRes
                    }
                )
            )
            .padding(
                horizontal = dimensionResource(id = ThemeDimens.toolbar_horizontal_padding),
                vertical = 0.dp
            ),
        verticalAlignment = Alignment.a.i(),
        horizontalArrangement = Arrangement.a.f()
    ) {
        // The clip comes before the background, so the translucent backdrop is painted as a circle
        // of buttonSize.
        IconButton(
            onClick = onNavigationButtonClick,
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(buttonSize)
                .background(colorResource(ThemeColors.oc_transparent_mono_black_500))
        ) {
            Icon(
                modifier = Modifier.size(dimensionResource(id = ThemeDimens.navigation_icon_size)),
                imageVector = ImageVector.vectorResource(id = navigationIconRes),
                contentDescription = null,
                tint = if (titleIconColorRes != null) {
                    // Reached only when a colour resource id was given. A null id falls to the
                    // fixed colour below.
                    colorResource(titleIconColorRes)
                } else {
                    Color.b.g()
                }
            )
        }
        // With weight(1f), the title gets only the width left after the button and the spacer. It
        // is held to one line, and longer titles are cut by the given overflow mode.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dimensionResource(id = ThemeDimens.toolbar_horizontal_padding),
                    vertical = 0.dp
                ),
            text = title,
            color = colorResource(titleColorRes),
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.b.b(),
            textAlign = TextAlign.b.a()
        )
        // This spacer matches the button's size, so the title's area has equal space on both
        // sides.
        Spacer(modifier = Modifier.size(buttonSize))
    }
}
