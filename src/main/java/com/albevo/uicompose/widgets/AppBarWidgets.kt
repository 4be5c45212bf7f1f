/*
 * Builds app bars on top of `AppBar`. `appBar` turns a show flag and an optional click lambda into
 * an optional navigation slot. `titledAppBar` wraps a plain string in a single-line `Text` and
 * hands everything to `appBar`. Default icons and colors come from app resources, and in
 * `titledAppBar` the content color defaults to the title color, so the navigation icon matches the
 * title unless the caller overrides it.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import theme.typography

/**
 * `contentColor` is used only to tint the navigation icon; it is not passed to `AppBar`, so it
 * does not reach `title` or `actions`. The resource defaults are resolved during composition each
 * time the caller omits them.
 */
@Composable
fun appBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ImageVector =
        ImageVector.vectorResource(AppIcons.BACK),
    showNavigationIcon: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
    backgroundColor: Color = colorResource(ColorIds.appBarBackground),
    contentColor: Color = colorResource(ColorIds.appBarContent),
) {
    // When `showNavigationIcon` is false, this is null rather than an empty lambda, so `AppBar`
    // gets no navigation slot at all.
    val navIcon: @Composable (() -> Unit)? =
        if (showNavigationIcon) {
            {
                // With `onNavigationClick` null, the button is still drawn and still takes taps,
                // but the safe call makes each tap do nothing.
                IconButton(onClick = { onNavigationClick?.invoke() }) {
                    Icon(
                        imageVector = navigationIcon,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
            }
        } else null
    // `fillMaxWidth` is appended after the caller's modifier, so a width the caller set earlier in
    // the chain can still limit the bar.
    AppBar(
        title = title,
        modifier = modifier.fillMaxWidth(),
        navigationIcon = navIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}

/**
 * `titleModifier` applies only to the inner `Text`, while `modifier` sizes the whole bar. For
 * example, passing only `titleColor` red tints both the title and the navigation icon red.
 */
@Composable
fun titledAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ImageVector =
        ImageVector.vectorResource(AppIcons.BACK),
    showNavigationIcon: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
    backgroundColor: Color = colorResource(ColorIds.appBarBackground),
    titleColor: Color = colorResource(ColorIds.appBarTitle),
    contentColor: Color = titleColor,
    titleStyle: TextStyle = typography.title.medium,
    titleModifier: Modifier = Modifier,
) {
    // modifier gets fillMaxWidth() here and again inside appBar, so it is applied twice on this path.
    appBar(
        title = {
            Text(
                text = title,
                modifier = titleModifier,
                color = titleColor,
                style = titleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        modifier = modifier.fillMaxWidth(),
        onNavigationClick = onNavigationClick,
        navigationIcon = navigationIcon,
        showNavigationIcon = showNavigationIcon,
        actions = actions,
        elevation = elevation,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    )
}
