/*
 * Draws a single-line search field with a leading search icon, a hint, an animated clear icon and
 * an optional extra icon, all inside a circle-clipped background. The caller owns the text through
 * value and onValueChange. A remembered TextFieldValue keeps the cursor and IME composition
 * between recompositions, and effects copy outside text changes into it. Focus state picks the
 * hint string and whether the row stays centered or fills from the start. With autoFocus set,
 * focus is requested after the first frame plus a wait, and focus is cleared when the field leaves
 * composition.
 */
package com.albevo.uicompose.widgets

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import apptheme.theme
import com.albevo.uicompose.extensions.scaledClickable
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import res.CornerStyle

/**
 * requester is remembered per call site by default; passing one lets the caller move focus from
 * outside, and a different requester restarts the autofocus effect.
 */
@Composable
fun SearchComponent(
    value: String,
    hint: String,
    hintFocused: String,
    autoFocus: Boolean,
    modifier: Modifier = Modifier,
    requester: FocusRequester = remember { FocusRequester() },
    count : Int? = null,
    hasCornerRadius : Boolean = true,
    enable : Boolean = true,
    iconCenter : Boolean = true,
    clearIcon : Int = AppIcons.clear,
    onClear: () -> Unit = {},
    onValueChange: (String) -> Unit)
{
    // Holds the LocalFocusManager, which both the Done action and the dispose effect use to clear
    // focus.
    val keyboardController = LocalFocusManager.current
    val hasText = value.isNotEmpty()
    // Starts with the cursor after the last character, e.g. value "abc" gives selection 3..3;
    // without a remember key it changes only through the effects and the field callback below.
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }

    // Takes over text set from outside and moves the cursor to its end
    LaunchedEffect(value) {
        if (value != textFieldValueState.text) {
            textFieldValueState = textFieldValueState.copy(
                text = value, selection = TextRange(value.length)
            )
        }
    }

    // The field always shows the caller's text, so a typed edit appears only once the caller
    // passes it back in value.
    val textFieldValue = textFieldValueState.copy(text = value)

    // The copy can differ in selection or composition only when TextFieldValue fits them to a
    // shorter value; storing it keeps the local state in step with what is shown.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.selection || textFieldValue.composition != textFieldValueState.composition) {
            textFieldValueState = textFieldValue
        }
    }

    // Keyed on value, so it resets to each new outside text. For example, with value "ab", a
    // cursor move keeps "ab" and triggers no callback, while typing "c" gives "abc" and one
    // callback.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // Set only by onFocusChanged; it swaps hint for hintFocused and forces the start-aligned
    // layout.
    var isFocused by remember { mutableStateOf(false) }

    // The caller's modifier is extended here and applied to the text field itself; end padding
    // uses searchPaddingEnd only when hasCornerRadius is false.
    val textModifier = modifier
        .height(dimensionResource(CornerStyle.searchHeight))
        .focusRequester(requester)
        .onFocusChanged { state ->
            isFocused = state.isFocused
        }
        .padding(
            start = dimensionResource(CornerStyle.searchPadding),
            end = dimensionResource(if (!hasCornerRadius) CornerStyle.searchPaddingEnd else CornerStyle.searchPadding)
        )

    val textStyle = theme().typography.input.copy(color = colorResource(ColorIds.text))

    // A gradient between two equal colors paints the cursor in one solid color, since cursorBrush
    // takes a Brush.
    val brush = Brush.horizontalGradient(listOf(colorResource(ColorIds.cursor), colorResource(ColorIds.cursor)))
    // The Done key clears focus with force set, and singleLine with maxLines 1 keeps input on one
    // row.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState
            // Only report real text changes, not selection or composition updates
            val stringChangedSinceLastInvocation = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text
            if (stringChangedSinceLastInvocation) {
                onValueChange(newTextFieldValueState.text)
            }
        },
        modifier = textModifier,
        enabled = enable,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController.clearFocus(true)
            }
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(CircleShape)
                    .background(colorResource(ColorIds.searchBackground))
            ) {
                // iconCenter matters only while there is no text, no count and no focus; any one
                // of these switches the row to Start.
                val arrangement = if (iconCenter) Arrangement.Center else Arrangement.Start
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (textFieldValueState.text.isNotEmpty() || count != null || isFocused) Arrangement.Start else arrangement,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(AppIcons.search),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        tint = colorResource(ColorIds.searchIcon)
                    )

                    // With weight, the text area takes all the width left after the icons; without
                    // it, the box wraps the hint so a centered row keeps the icon and hint
                    // together.
                    Box(
                        modifier = if (textFieldValueState.text.isNotEmpty() || count != null || isFocused) {
                            Modifier.fillMaxHeight().weight(1f)
                        } else {
                            Modifier.fillMaxHeight()
                        },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint sits behind the inner field in the same box and hides as soon
                        // as value has text.
                        if (value.isEmpty()) {
                            Text(
                                text = if (!isFocused) hint else hintFocused,
                                color = colorResource(ColorIds.hint),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = theme().typography.hint
                            )
                        }
                        innerTextField()
                    }

                    // Visibility follows value, so the clear icon appears once the caller has
                    // accepted text; its click reports an empty string through onValueChange and
                    // does not call onClear.
                    AnimatedVisibility(
                        visible = hasText,
                        enter = scaleIn(animationSpec = spring()) + fadeIn(),
                        exit = scaleOut(animationSpec = spring()) + fadeOut()
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(clearIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .scaledClickable(onClick = {
                                    onValueChange("")
                                })
                                .padding(end = if (count != null) 8.dp else 12.dp),
                            tint = Color.LightGray
                        )
                    }

                    // When present, count is used as the vector resource id of a trailing icon
                    // whose click calls onClear; it also shrinks the clear icon's end padding from
                    // 12 dp to 8 dp.
                    if (count != null) {
                        Icon(
                            imageVector = ImageVector.vectorResource(count),
                            contentDescription = null,
                            modifier = Modifier
                                .scaledClickable(onClick = {
                                    onClear()
                                })
                                .padding(end = 12.dp),
                            tint = colorResource(ColorIds.actionIcon)
                        )
                    }
                }
            }
        }
    )

    LaunchedEffect(requester) {
        if (autoFocus) {
            // Waiting one frame lets the focusRequester modifier attach to the laid-out field
            // before requestFocus runs, after a further 400 ms.
            awaitFrame()
            delay(400L)
            requester.requestFocus()
        }
    }

    // Clears focus with force when the component leaves composition, so focus does not stay on a
    // removed field.
    DisposableEffect(Unit) { onDispose { keyboardController.clearFocus(true) } }
}
