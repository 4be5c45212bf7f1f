/*
 * Draws a selectable chip whose background, border and text colours animate between selected and
 * unselected resource colours, and which swaps its label for a spinner and hides its icons while
 * the item is first loading. MultipleSelectionChip reads all its state from ChipItem (selection,
 * loading flag, icons, text, size) and passes the animated colours, size-based paddings and slot
 * contents to BaseChipContent. Taps on the chip report the item through onClick, and taps on the
 * trailing icon report it through onIconClick. LoadingProgress draws the spinner.
 */
package com.albevo.core.ui_kit.chips.multiple

import com.albevo.core.ui_kit.chips.BaseChipContent
import com.albevo.core.ui_kit.models.IconItemContent
import com.albevo.uicompose.extensions.asAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import tokens.AlertTokens
import tokens.DimenResIds

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colour parameters are resource ids resolved with colorResource. The border colours default to
 * the matching background colours, so the border blends into the fill unless bore or selectedBore
 * is passed.
 */
@Composable
fun MultipleSelectionChip(
    item: ChipItem,
    onClick: (ChipItem) -> Unit,
    modifier: Modifier = Modifier,
    onIconClick: (ChipItem) -> Unit = onClick,
    selectedBgColor: Int = AlertTokens.selectedChipBackground,
    bgColor: Int = AlertTokens.chipBackground,
    selectedTextColor: Int = AlertTokens.selectedChipText,
    textColor: Int = AlertTokens.chipText,
    bore: Int = bgColor,
    selectedBore: Int = selectedBgColor,
    borderWidth: Dp = 1.dp,
    isEnabled: Boolean = true
) {
    // Selected colours apply only while the chip is selected and not loading
    val isActive = item.isSelected && !item.isFirstLoading
    //Animate
    val borderColorAnimate by animateColorAsState(
        targetValue = if (isActive) colorResource(selectedBore) else colorResource(bore),
        label = "borderColor"
    )
    val bgColorAnimate by animateColorAsState(
        targetValue = if (isActive) colorResource(selectedBgColor) else colorResource(bgColor),
        label = "bgColor"
    )
    // Text colour follows isSelected alone, unlike border and background. The label is hidden
    // while loading, though, so the difference does not show on screen.
    val textColorAnimate by animateColorAsState(
        targetValue = if (item.isSelected) colorResource(selectedTextColor) else colorResource(textColor),
        label = "bgColor"
    )


    // Every padding comes from item.size. The chip is not clickable during the first load, so
    // onClick cannot fire then. The lambda passes the same item back to the caller.
    BaseChipContent(
        bgColor = bgColorAnimate,
        borderColor = borderColorAnimate,
        startPadding = item.size.startPadding(),
        topPadding = item.size.topPadding(),
        endPadding = item.size.endPadding(),
        bottomPadding = item.size.bottomPadding(),
        isClickable = !item.isFirstLoading,
        modifier = modifier,
        onClick = {
            onClick(item)
        },
        borderWidth = borderWidth,
        isEnabled = isEnabled,
        firstIcon = {
            AnimatedContent(
                targetState = item.icon != null && !item.isFirstLoading,
                label = "isLoadingIcon"
            ) { showIcon ->
                // The content follows the animated state, so the icon hides while the chip loads.
                if (showIcon) item.icon?.let {
                    IconItemContent(it, Modifier.size(item.size.iconSize()), item.isSelected)
                }
            }
        },
        lastIcon = {
            AnimatedContent(
                targetState  = item.lastIcon != null && !item.isFirstLoading,
                label = "isLoadingIcon"
            ) { showIcon ->
                if (showIcon) item.lastIcon?.let { icon ->
                    IconItemContent(
                        icon,
                        Modifier
                            .safeClick {
                                // onIconClick defaults to onClick, so without a separate handler a
                                // tap on the trailing icon acts like a tap on the chip.
                                onIconClick(item)
                            }
                            .size(item.size.lastIconSize()),
                        item.isSelected
                    )
                }
            }
        },
        firstOptionalContent = {
            AnimatedContent(
                targetState  = item.isFirstLoading,
                label = "isLoadingChip"
            ) {
                // The slot cross-fades between the spinner and the label each time isFirstLoading
                // flips.
                if (it) {
                    LoadingProgress(item.size.iconSize())
                }else{
                    // When the text resolves to an empty string, no Text is composed, so the chip
                    // shows only its icons.
                    if (item.text.resolveString().isNotEmpty()) {
                        Text(
                            text = item.text.asAnnotatedString(),
                            modifier = Modifier.padding(horizontal = dimensionResource(DimenResIds.chipTextPadding)),
                            color = textColorAnimate,
                            style = getLocalTypography().body.medium
                        )
                    }
                }
            }
        }
    )
}
@Composable
private fun LoadingProgress(loadingSize: Dp) {
    // The spinner is drawn slightly smaller than the icon size it is given; for example, 24.dp
    // gives about 22.dp.
    CircularProgressIndicator(
        modifier = Modifier.size(0.9165f * loadingSize),
        color = colorResource(AlertTokens.loadingColor),
        strokeWidth = 2.dp,
        strokeCap =  StrokeCap.Round
    )
}

@Preview
@Composable
private fun MultipleSelectionChip_Preview() {
    AppTheme {
    }
}
