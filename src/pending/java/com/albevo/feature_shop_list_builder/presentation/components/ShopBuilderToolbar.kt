/*
 * Builds a Compose toolbar for the shop list builder: a fixed-height bar with a centered title, a
 * back arrow at the left and an optional done button at the right, plus a faded shadow strip below
 * it. ShopBuilderToolbar sizes and pads the bar, then passes the flags and callbacks down to
 * ShopBuilderToolbarContent, which lays the title and the button row on top of each other. The
 * shadow reacts only to the ScrollState the caller passes in. A caller must share that ScrollState
 * with its scrolling content for the shadow to follow the scroll.
 */
package com.albevo.feature_shop_list_builder.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.appClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentAppTheme
import id.Colors
import id.Dimens
import id.Drawables
import id.Strings

@Composable
fun ShopBuilderToolbar(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    showDoneButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onDoneClick: () -> Unit = {}
) {
    // The same height also sets the top padding of the second Box, so the shadow area starts where
    // the bar ends. Changing one use without the other would misalign the shadow.
    val toolbarHeight = 64.dp
    Box(
        modifier = modifier
            .background(colorResource(id = Colors.background))
            .height(toolbarHeight)
            .padding(
                horizontal = dimensionResource(id = Dimens.toolbarHorizontalPadding),
                vertical = dimensionResource(id = Dimens.toolbarVerticalPadding)
            )
    ) {
        ShopBuilderToolbarContent(
            showDoneButton = showDoneButton,
            onBackClick = onBackClick,
            onDoneClick = onDoneClick
        )
    }
    val shadowHeight = 30.dp

    // This Box is emitted beside the bar into the caller's layout, not inside it. It lands under
    // the bar only when the parent stacks its children, as a Box does.
    Box(
        modifier = Modifier
            .padding(top = toolbarHeight)
            .height(toolbarHeight + shadowHeight)
    ) {
        // The shadow only appears once the content has been scrolled
        if (scrollState.value > 0) {
            // Uses a lighter alpha than BottomShadow's default of 0.1. The height matches the 30
            // dp shadow area reserved above.
            BottomShadow(alpha = 0.07F, height = shadowHeight)
        }
    }
}

@Composable
fun ShopBuilderToolbarContent(
    modifier: Modifier = Modifier,
    showDoneButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onDoneClick: () -> Unit = {}
) {
    // A Box stacks its children, so the title and the button row overlap in the same 40 dp band.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier.height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The title fills the full width with centered text, so it stays centered on the bar
            // whether or not the done button is shown.
            ShopBuilderTitle(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = Strings.shopBuilderTitle)
            )
        }
        Row(modifier = Modifier.height(40.dp)) {
            // The weight lets the back button's Box take all width the done button leaves, which
            // pushes the done button to the right edge. When the done button is hidden, this Box
            // takes the whole row.
            Box(modifier = Modifier.weight(1f)) {
                ShopBuilderTitleBackButton(onClick = onBackClick)
            }
            if (showDoneButton) {
                ShopBuilderDoneButton(onClick = onDoneClick)
            }
        }
    }
}

@Composable
fun ShopBuilderTitleBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The image is clipped before appClickable is applied, so any click indication it draws stays
    // within the rounded shape.
    Image(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .appClickable(onClick = onClick),
        painter = painterResource(id = Drawables.backArrow),
        contentDescription = null
    )
}

@Composable
fun ShopBuilderTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = Colors.textPrimary),
        textAlign = TextAlign.Center,
        style = currentAppTheme().typography.title
    )
}

@Composable
fun ShopBuilderDoneButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = Colors.buttonPrimary))
    ) {
        Text(text = stringResource(id = Strings.done))
    }
}

@Composable
fun BottomShadow(alpha: Float = 0.1F, height: Dp = 8.dp) {
    // The gradient runs from textPrimary at the given alpha at the top to fully transparent at the
    // bottom, across the given height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(id = Colors.textPrimary).copy(alpha = alpha),
                        Color.Transparent
                    )
                )
            )
    )
}

@Composable
fun ShopBuilderToolbarPreview() {
    // AppTheme is needed because ShopBuilderTitle reads its text style from currentAppTheme().
    AppTheme {
        ShopBuilderToolbar(showDoneButton = true)
    }
}
