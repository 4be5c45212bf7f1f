/*
 * Renders a full-width app bar in one of two ways: the caller passes either any composable as the
 * title, or a plain string that becomes a one-line, ellipsized Text. The string overload only
 * builds that Text and forwards every other argument to the slot-based overload. The slot-based
 * overload builds the optional navigation button and hands everything to CenterTopAppBar. A
 * string-titled call therefore flows from the string overload to the slot overload and then to
 * CenterTopAppBar. Default colors, the icon and the text style are read from resources and the
 * theme while composing, so the defaults need a composition context.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Slot-based toolbar; contentColor is used here only to tint the navigation icon.
 */
@Composable
fun CommonToolbar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ImageVector = ImageVector.vectorResource(R.drawable.ic_back),
    showNavigation: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
    backgroundColor: Color = colorResource(R.color.toolbar_background),
    contentColor: Color = colorResource(R.color.toolbar_content)
) {
    // The icon is wrapped in a lambda rather than composed directly, so CenterTopAppBar places it
    // in its navigation slot; showNavigation = false gives null, so no navigation content is
    // supplied.
    val navIcon: @Composable (() -> Unit)? = if (showNavigation) {
        {
            // With onNavigationClick left null, the button is still shown and clickable, but the
            // safe call makes a click do nothing.
            IconButton(onClick = { onNavigationClick?.invoke() }) {
                Icon(
                    imageVector = navigationIcon,
                    contentDescription = null,
                    tint = contentColor
                )
            }
        }
    } else {
        null
    }
    // backgroundColor reaches CenterTopAppBar as containerColor, while contentColor is not passed
    // along.
    CenterTopAppBar(
        title = title,
        modifier = modifier.fillMaxWidth(),
        navigationIcon = navIcon,
        actions = actions,
        elevation = elevation,
        containerColor = backgroundColor
    )
}

/**
 * String-title overload; contentColor defaults to titleColor, so with no overrides the title and
 * the navigation icon share one color.
 */
@Composable
fun CommonToolbar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ImageVector = ImageVector.vectorResource(R.drawable.ic_back),
    showNavigation: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
    backgroundColor: Color = colorResource(R.color.toolbar_background),
    titleColor: Color = colorResource(R.color.toolbar_title),
    contentColor: Color = titleColor,
    textStyle: TextStyle = getLocalTypography().title.medium,
    textModifier: Modifier = Modifier
) {
    // maxLines = 1 with Ellipsis keeps a long title, such as a 60-character product name, on a
    // single line that ends in an ellipsis instead of wrapping onto more lines.
    val heading: @Composable () -> Unit = {
        Text(
            text = title,
            color = titleColor,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = textModifier
        )
    }
    // The modifier gets fillMaxWidth here and again in the slot overload, and the second call
    // leaves the width the same.
    CommonToolbar(
        title = heading,
        modifier = modifier.fillMaxWidth(),
        onNavigationClick = onNavigationClick,
        navigationIcon = navigationIcon,
        showNavigation = showNavigation,
        actions = actions,
        elevation = elevation,
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}

/**
 * Stacks both overloads: a string title with the default back button and no click handler, and a
 * custom Text title with an empty click handler.
 */
@Preview(showBackground = true)
@Composable
fun ToolbarPreview() {
    AppTheme {
        Column(Modifier.fillMaxSize()) {

            // Title given as plain text
            CommonToolbar(
                title = "Home",
                actions = {
                    IconButton(onClick = {}) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                            contentDescription = null,
                            tint = colorResource(R.color.toolbar_content)
                        )
                    }
                }
            )

            // Title given as a custom composable
            CommonToolbar(
                title = {
                    Text(
                        text = "Products",
                        color = colorResource(R.color.toolbar_title),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                onNavigationClick = {},
                actions = {
                    IconButton(onClick = {}) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                            contentDescription = null,
                            tint = colorResource(R.color.toolbar_content)
                        )
                    }
                }
            )
        }
    }
}
