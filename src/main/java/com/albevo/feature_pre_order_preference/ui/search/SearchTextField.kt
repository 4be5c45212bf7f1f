/*
 * Renders a single-line search input whose text is owned by the caller, who receives each edit
 * through onValueChange. Tapping the clear icon also goes through onValueChange, passing an empty
 * string. A decoration box draws a rounded background with a leading search icon, a hint that
 * shows only while the text is empty, and a trailing clear icon that animates in whenever there is
 * text. The Search keyboard action clears focus, and the caller's FocusRequester lets it move
 * focus into the field.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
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
import com.albevo.uicompose.extensions.customClickable
import ids.DrawableKeys
import app.ui.ids.SkeletonColorKey
import app.ui.ids.SkeletonTokenKeys
import ids.StringKeys
import theme.getTypography

/**
 * The function holds no state: the field always shows value, so typing and clearing have no
 * visible effect unless the caller feeds each onValueChange result back in as value.
 */
@Composable
fun SearchTextField(
    value: String,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This FocusManager is used only by the Search action; clearFocus(true) forces focus away even
    // if the focused node would not release it.
    val keyboardController = LocalFocusManager.current

    // This flag controls whether the trailing clear icon is visible: "a" or even " " shows it,
    // while "" hides it.
    val isShowSearchIcon = value.isNotEmpty()

    // Both the selection handle and the selection background colours are transparent, so text
    // selected in this field draws with no visible highlight or handles.
    val textSelectionColors = TextSelectionColors(Color.Transparent, Color.Transparent)

    // This Row provides the RowScope that the field's weight(1f) modifier requires, so the field
    // takes all the width the row receives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The transparent selection colours apply only to content inside this provider, so other
        // text fields on the screen keep their own colours.
        CompositionLocalProvider(
            LocalTextSelectionColors provides textSelectionColors
        ) {
            // The height comes from searchFieldSize. The cursor brush is a gradient between two
            // identical colours, which draws a solid cursor. The ImeAction.Search setting makes
            // the keyboard show a search key, and that key is handled by onSearch.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .height(dimensionResource(SkeletonTokenKeys.searchFieldSize))
                    .weight(1f)
                    .focusRequester(focusRequester),
                singleLine = true,
                maxLines = 1,
                textStyle = getTypography().body().regular()
                    .copy(color = colorResource(SkeletonColorKey.searchText)),
                cursorBrush = Brush
                    .horizontalGradient(arrayListOf(colorResource(SkeletonColorKey.cursor), colorResource(SkeletonColorKey.cursor))),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = { keyboardController.clearFocus(true) }),
                decorationBox = {
                    innerTextField ->
                    Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerRadius)))
                                .background(
                                    colorResource(SkeletonColorKey.searchBackground)
                                )
                                .padding(horizontal = dimensionResource(SkeletonTokenKeys.horizontalPadding))
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            // The leading icon has a null contentDescription, which marks it as
                            // decorative so accessibility services skip it.
                            Icon(
                                painter = painterResource(DrawableKeys.search),
                                contentDescription = null,
                                modifier = Modifier,
                                tint = colorResource(SkeletonColorKey.searchIcon)
                            )


                            // weight(1f) gives this Box all the width left between the two icons,
                            // so when the clear icon appears the text area shrinks and nothing is
                            // pushed outside the row.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .padding(horizontal = dimensionResource(SkeletonTokenKeys.innerPadding)),
                                contentAlignment = Alignment.CenterStart
                            ) {

                                // The hint and the editable text share this Box. The hint is
                                // removed as soon as the first character arrives: value "" shows
                                // the hint, while "p" hides it.
                                if (value.isEmpty()) {
                                    Text(
                                        text = stringResource(StringKeys.searchHint),
                                        color = colorResource(SkeletonColorKey.hintText),
                                        style = getTypography().body().regular()
                                    )
                                }
                                // innerTextField must be invoked exactly once in decorationBox; it
                                // draws the editable text and cursor, and because it is called
                                // after the hint it is drawn on top of it.
                                innerTextField()


                            }

                            // The clear icon scales with a spring curve while it fades. The exit
                            // animation plays whenever the text becomes empty, including after the
                            // clear icon itself is tapped.
                            AnimatedVisibility(
                                visible = isShowSearchIcon,
                                enter = scaleIn(spring()) + fadeIn(),
                                exit = scaleOut(spring()) + fadeOut()
                            ) {
                                // Its handler passes "" to onValueChange instead of changing
                                // anything here, so clearing follows the same path as typing and
                                // the caller's state decides what is shown.
                                Icon(
                                    painter = painterResource(
                                        DrawableKeys.clear
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .customClickable { onValueChange("") },
                                    tint = colorResource(SkeletonColorKey.clearIcon)
                                )
                            }

                        }
                    }
            )
        }
    }
}
