/*
 * Draws a single-line search field: a rounded row holding a search icon, a hint while the text is
 * empty, the editable text and an animated clear icon. The composable keeps no text state of its
 * own. The caller passes the current value and gets every edit back through onValueChange,
 * including the empty string sent by the clear icon. The caller also owns the FocusRequester, so
 * it can move focus into the field, and the keyboard's search action takes focus away again.
 * Sizes, colors, icons and the hint text all come from resources.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.extensions.customClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getTypography
import uires.Colors
import uires.Dimens
import uires.Drawables
import uires.Strings

@Composable
fun SearchInput(
    value: String,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read again on each recomposition, so the clear button appears or hides only after the caller
    // hands back a new value.
    val isNotEmpty = value.isNotEmpty()
    // Read here during composition because the onSearch lambda runs later, outside composition,
    // where CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Gives the text field inside Color.Unspecified for its selection handle and highlight
        // instead of the theme's selection colors.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color.Unspecified,
                backgroundColor = Color.Unspecified
            ),
        ) {
            // The field has the fixed search height and, through weight(1f), takes the Row's free
            // width. The decoration row's fillMaxSize fills exactly that area. With force = true,
            // the search key clears focus even from a node that is holding on to it. Both gradient
            // stops use the same color, so the cursor is drawn as one solid color.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .height(dimensionResource(id = Dimens.searchInputHeight))
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = getTypography().body.regular.copy(color = colorResource(id = Colors.searchText)),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus(force = true)
                    }
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = Brush.horizontalGradient(
                    listOf(colorResource(id = Colors.cursor), colorResource(id = Colors.cursor))
                ),
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(id = Dimens.searchCornerRadius)))
                            .background(color = colorResource(id = Colors.searchBackground))
                            .padding(horizontal = dimensionResource(id = Dimens.searchHorizontalPadding))
                            .fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Has no contentDescription, so accessibility services skip it as
                        // decoration.
                        Icon(
                            painter = painterResource(id = Drawables.icSearch),
                            tint = colorResource(id = Colors.searchIcon),
                            contentDescription = null
                        )
                        // Stacks the hint and the real text in the same spot, both aligned to the
                        // start and vertically centered, between the two icons.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .padding(horizontal = dimensionResource(id = Dimens.searchTextPadding)),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // For example, value "" shows the hint, while "a" hides it and shows
                            // the clear button.
                            if (value.isEmpty()) {
                                Text(
                                    text = stringResource(id = Strings.searchHint),
                                    color = colorResource(id = Colors.searchHint),
                                    style = getTypography().body.regular
                                )
                            }
                            // BasicTextField requires innerTextField to be called exactly once in
                            // decorationBox. It comes after the hint, so the typed text and cursor
                            // draw on top of it.
                            innerTextField()
                        }

                        // Clear button, shown only while there is text
                        AnimatedVisibility(
                            visible = isNotEmpty,
                            enter = scaleIn(animationSpec = tween()) + fadeIn(),
                            exit = scaleOut(animationSpec = tween()) + fadeOut(),
                        ) {
                            Icon(
                                painter = painterResource(id = Drawables.icClear),
                                tint = colorResource(id = Colors.clearIcon),
                                contentDescription = null,
                                modifier = Modifier.customClickable {
                                    // Only asks the caller for an empty value. The text, and the
                                    // button's exit animation, change only once the caller passes
                                    // "" back in. Focus is left where it is.
                                    onValueChange("")
                                }
                            )
                        }
                    }
                },
            )
        }
    }
}

@Composable
@Preview
private fun SearchFilterComponent_Preview() {
    AppTheme {

    }
}
