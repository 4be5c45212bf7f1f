/*
 * Draws a top app bar as a fixed-height row of three parts: a left section, a weighted title row
 * and the actions row. The public AppBar owns three states that AppBarSectionRow writes after
 * measuring the actions: the left width, the actions width and a start padding for the actions.
 * Once those writes make both outer sections equally wide, the title appears centered between
 * them. The private AppBar supplies the Surface and the hosting Row.
 */
package com.albevo.uicompose.widgets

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
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import vectorres.colorResource

@Composable
fun AppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = colorResource(ColorIds.appBarBackground),
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding
) = run {
    // This is 68.dp, the left section width used when a navigation icon is present.
    val offsetSize = 72.dp - 4.dp
    // The left section starts at 12.dp without an icon and 68.dp with one; AppBarSectionRow
    // compares against this value to tell whether balancing has happened.
    val initialLeftSectionWidth = if (navigationIcon == null) 16.dp - 4.dp else offsetSize
    // Remembered so the widened value survives recomposition, and reading it below recomposes the
    // left section and the title when it changes.
    val leftSectionWidth = remember { mutableStateOf(initialLeftSectionWidth) }
    // Holds the actions row width in pixels; -1f means it has not been measured yet.
    val rightSectionWidth = remember { mutableStateOf(-1f) }
    // Holds the start padding in pixels added to the actions when the left section is wider.
    val rightSectionPadding = remember { mutableStateOf(0f) }

    AppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        shape = RectangleShape,
        modifier = modifier
    ) {
        // navigation icon

        if (navigationIcon == null) {
            // Without an icon, an empty spacer still fills the left section, so balancing works
            // the same way.
            Spacer(Modifier.width(leftSectionWidth.value))
        } else {
            Row(
                Modifier.fillMaxHeight()
                    .width(leftSectionWidth.value),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
                },
            )
        }

        // title

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                // shown once the left section has been balanced against the actions
                if (leftSectionWidth.value != initialLeftSectionWidth || rightSectionPadding.value != 0f) {
                    // The weight(1f) row fills the space between the two sections, so equal sides
                    // center this h6 title in the bar; before balancing, this row stays empty.
                    ProvideTextStyle(
                        value = MaterialTheme.typography.h6,
                        content = {
                            AppBarAlphaContent(title)
                        }
                    )
                }
            })

        // actions

        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Actions are drawn at medium alpha; the row gets the starting left width and the
            // three states it updates.
            AppBarSectionRow(
                leftWidth = initialLeftSectionWidth,
                content = actions,
                leftSectionWidth = leftSectionWidth,
                rightSectionWidth = rightSectionWidth,
                rightSectionPadding = rightSectionPadding
            )
        }
    }
}

/**
 * Wraps the content Row in a Surface that gives background, content color, elevation and shape;
 * the public AppBar always passes RectangleShape.
 */
@Composable
private fun AppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The height comes after contentPadding in the chain, so 56.dp is the row height inside that
    // padding.
    val AppBarHeight = 56.dp
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .height(AppBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
