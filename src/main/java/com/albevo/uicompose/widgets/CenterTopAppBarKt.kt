/*
 * Lays out a Material top app bar whose title stays centered however wide the navigation slot and
 * the action buttons are. CenterTopAppBar puts three pieces in a row inside AppBar: a leading
 * slot, a title slot that takes the remaining width, and the actions. The actions row reports its
 * width after layout. A later recomposition then widens the leading slot, or pads the actions row,
 * so both sides end up the same width. The title is drawn only after that balancing pass has
 * changed one of the two shared states.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Accessibility
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calleria.utils.DimensUtils
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme
import kotlin.math.abs
import kotlin.math.max

/**
 * Balances the width on both sides of the title using three remembered states that the positioning
 * callback writes and the next recomposition reads.
 */
@Composable
fun CenterTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = colorResource(R.color.top_app_bar_background),
    contentColor: Color = contentColorFor(containerColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
) {
    // The inset values subtract this padding, so a 72dp inset with an icon becomes a 68dp slot,
    // and 16dp without an icon becomes 12dp.
    val appBarHorizontalPadding = 4.dp
    val insetWithIcon = 72.dp - appBarHorizontalPadding
    val insetWithoutIcon = 16.dp - appBarHorizontalPadding
    // Used as the "not yet balanced" marker: the title check and the callback both compare against
    // this value.
    val initialNavIconWidth = if (navigationIcon == null) insetWithoutIcon else insetWithIcon

    // Space reserved before the title; widened once the actions are measured so the title stays centered
    val navIconWidth = remember { mutableStateOf(initialNavIconWidth) }

    // Measured width of the actions row in pixels, -1 until measured
    val titleWidth = remember { mutableStateOf(-1f) }

    // Start padding of the actions row in pixels
    val navIconAlpha = remember { mutableStateOf(0f) }

    AppBar(
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        shape = RectangleShape,
        modifier = modifier
    ) {
        // The navigation
        if (navigationIcon == null) {
            // Without an icon the leading side is empty space, but it still takes part in
            // balancing.
            Spacer(Modifier.width(navIconWidth.value))
        } else {
            // The row width comes from state, so it grows once the actions are measured and the
            // icon stays at its start.
            Row(Modifier
                .fillMaxHeight()
                .width(navIconWidth.value),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIcon
                )
            }
        }

        // The title
        Row(Modifier.fillMaxHeight().weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center) {
            // Hidden until both sides have been balanced
            if (navIconWidth.value != initialNavIconWidth || navIconAlpha.value != 0f) {
                // Before balancing, nothing is placed here, so the title never shows off-center
                // for a frame.
                ProvideTextStyle(
                    MaterialTheme.typography.h6
                ) {
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        content = title,
                    )
                }
            }
        }

        // The action buttons
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // Converts the pixel padding held in navIconAlpha back to dp for the padding modifier.
            val density = LocalDensity.current
            Row(Modifier
                .fillMaxHeight()
                .padding(
                    start = with(density) { navIconAlpha.value.toDp() }
                )
                .onGloballyPositioned(
                    remember(titleWidth, navIconWidth, initialNavIconWidth, navIconAlpha, density) {
                        { coordinates: LayoutCoordinates ->
                            titleWidth.value = coordinates.size.width.toFloat()

                            // Runs only once, while both states still hold their starting values
                            // and a width has been recorded. When balancing changes either state,
                            // later layout passes skip this block, and the padding they cause
                            // cannot start it again.
                            if (navIconWidth.value == initialNavIconWidth && titleWidth.value != -1f && navIconAlpha.value == 0f) {
                                // The wider of the two sides wins. For example, if the 68dp slot
                                // converts to 136px and the actions measure 240px, the result is
                                // 240. If the actions measure 100px, it is 136.
                                val requestedWidth = max(DimensUtils.dpToPx(navIconWidth.value), titleWidth.value)
                                // With a 240px result, the leading slot grows to match the
                                // actions. With a 136px result, the slot keeps about its starting
                                // width.
                                navIconWidth.value = with(density) { requestedWidth.toDp() }
                                // This is the gap the actions side is short by. It is 0 when the
                                // actions were the wider side, and 36px in the 100px example,
                                // which becomes start padding on the actions row so both sides are
                                // 136px.
                                navIconAlpha.value = abs(titleWidth.value - requestedWidth)
                            }
                        }
                    }
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                content = actions)
        }
    }
}

/**
 * Supplies the bar's colors, elevation and shape through a Surface and lays the given content out
 * in one fixed-height row.
 */
@Composable
private fun AppBar(
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit,
) {
    val AppBarHeight = 56.dp
    Surface(
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        modifier = modifier) {
        // Padding is applied before the height, so contentPadding sits inside the 56dp bar and
        // does not add to it.
        Row(Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .height(AppBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = actions)
    }
}

/**
 * Shows an empty navigation slot with six actions, so the actions side is wider and the leading
 * slot is widened to match it.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        CenterTopAppBar(
            navigationIcon = { },
            actions = {
                Icon(Icons.Outlined.ArrowBack, contentDescription = null, Modifier.clickable { })
                Icon(Icons.Outlined.ArrowForward, contentDescription = null, Modifier.clickable { })
                Icon(Icons.Outlined.Accessibility, contentDescription = null, Modifier.clickable { })
                Icon(Icons.Outlined.Alarm, contentDescription = null, Modifier.clickable { })
                Icon(Icons.Outlined.Add, contentDescription = null, Modifier.clickable { })
                Icon(Icons.Outlined.Star, contentDescription = null, Modifier.clickable { })
            },
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            title = { Text("Test a center top appbar") },
            contentColor = Color.White,
            containerColor = Color.DarkGray,
            elevation = 2.dp
        )
    }
}
