/*
 * Builds the rows of a numbered shopping-list editor in Compose. ShopBuilderItem picks the row
 * from the ShopBuilderState subtype. AddItemState gets a tappable add row made of an icon and a
 * title. Every other state gets an editable row: a number, ShopBuilderTextField and, for
 * EmptyState and TypingState, a close icon, with a divider below every row but the last. Typed
 * text is cleaned before it reaches onValueChange. The enter key and the IME Next action both lead
 * to onSubmit, while a press or focus calls onClick and starts a short background highlight.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import app.theme.getTypography
import com.calleria.utils.dpToPxInt
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.AddItemState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.EmptyState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.InitialState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.TypingState
import resources.CSS
import resources.Dimens
import resources.Drawable
import resources.StringResource
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the title string in body.medium style; ShopBuilderClickableRow uses it as the label of the
 * add row.
 */
@Composable
fun ShopBuilderTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(StringResource.shop_list_builder_title),
        modifier = modifier,
        color = colorResource(CSS.achievement_row_item_title),
        style = getTypography().body.medium
    )
}

/**
 * Close image that calls onClick when tapped; clip comes before clickable, so the ripple stays
 * inside the 20 dp rounded corners. No content description is set.
 */
@Composable
fun ShopBuilderCloseIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Image(
        painter = painterResource(Drawable.ic_close),
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            ),
        colorFilter = ColorFilter.tint(colorResource(CSS.achievement_details_close_icon))
    )
}

/**
 * Shows the row number followed by a dot, so 3 becomes "3."; the minimum width of icon_size with
 * centred text keeps "9." and "10." in the same column.
 */
@Composable
fun ShopBuilderItemNumber(modifier: Modifier = Modifier, number: Int) {
    Text(
        modifier =
            modifier
                .defaultMinSize(minWidth = dimensionResource(Dimens.icon_size)),
        color = colorResource(CSS.shop_list_items),
        text = "${number}.",
        textAlign = TextAlign.Center,
        style = getTypography().body.medium,
    )
}

/**
 * Half-dp line, inset by the 16 dp global margin on both sides, drawn between rows.
 */
@Composable
fun ShopBuilderDivider() {
    Divider(
        color = colorResource(CSS.computed_cring6),
        modifier =
            Modifier.padding(horizontal = dimensionResource(Dimens.global_margin_16)),
        thickness = 0.5.dp,
    )
}

/**
 * InitialState and EmptyState each map to their own string; every other state maps to null, and
 * then nothing is drawn.
 */
@Composable
fun ShopBuilderStatusText(state: ShopBuilderState) {
    val statusTextRes = when (state) {
        is InitialState -> StringResource.shop_list_initial_status_text
        is EmptyState -> StringResource.shop_list_status_text
        else -> null
    }

    statusTextRes?.let {
        Text(
            text = stringResource(it),
            color = colorResource(CSS.shop_list_status_text_color),
            style = getTypography().body.medium,
        )
    }
}

/**
 * Renders one list row for the given state and forwards its events to the callbacks, which default
 * to no-ops.
 */
@Composable
fun ShopBuilderItem(
    state: ShopBuilderState,
    scrollState: ScrollState,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Set to true for 100 ms by the focus handler below, and drives the highlight.
    var showAnimation by remember { mutableStateOf(false) }
    // The highlight colour is chosen only while showAnimation is true and the text is non-empty,
    // with null text counting as empty. For text "milk" the row switches to the animated colour
    // and back after 100 ms; for "" it stays on the main background.
    val backgroundColor = if(showAnimation) {
        if ((state.text ?: "").isNotEmpty()) {
            colorResource(CSS.shop_list_animated_background)
        } else {
            colorResource(CSS.shop_list_main_background)
        }
    } else {
        colorResource(CSS.shop_list_main_background)
    }
    // Tweens between the two target colours, so the 100 ms flag flip shows as a fade rather than a
    // jump.
    val animatedBackgroundColor by animateColorAsState(targetValue = backgroundColor, label = "")

    // True for the last row, unless that row is the add row.
    val isFinishPrintState = state.isLast && state !is AddItemState

    // Scrolls to the end once the last item is shown
    if(isFinishPrintState) {
        // Keyed on Unit, so it runs once when this branch enters composition, and runs again only
        // if the condition turns false and then true again.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                delay(200)
                // maxValue is read after the 200 ms wait, so the scroll target reflects layout
                // done during that time.
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    }

    // AddItemState gets only the tappable add row, with no text field, number, close icon or
    // divider.
    if(state is AddItemState) {
        ShopBuilderClickableRow(onClick = { onClick() })
    } else {
        // Runs before the row is laid out and receives the same focusRequester that is attached to
        // the text field below.
        HandleFocusByState(state, focusRequester, focusManager)

        Column(
            modifier = Modifier.background(animatedBackgroundColor)
        ) {
            Row(
                modifier = Modifier.padding(dimensionResource(Dimens.global_margin_16)),
            ) {
                ShopBuilderItemNumber(
                    number = state.number,
                )

                Spacer(modifier = Modifier.size(dimensionResource(Dimens.global_text_margin_8)))

                // weight(1f) lets the field take the width left after the number, the spacer and
                // the close icon; onEnterKey submits the same way the IME Next action does.
                ShopBuilderTextField(
                    state = state,
                    onValueChange = onValueChange,
                    modifier =
                        Modifier
                            .onEnterKey {
                                onSubmit()
                            }
                            .weight(1f)
                            .focusRequester(focusRequester),
                    onFocusGained = {
                        onClick()
                        // Briefly highlights the background when the field gains focus
                        coroutineScope.launch {
                            // The flag is written from the remembered coroutine scope, so its
                            // value holds across recompositions during the delay.
                            showAnimation = true
                            delay(100)
                            showAnimation = false
                        }
                    },
                    onFocusLost = onSubmit
                )

                // Only EmptyState and TypingState get a close icon; the other states have no
                // dismiss control.
                if (state is EmptyState || state is TypingState) {
                    ShopBuilderCloseIcon(
                        onClick = onDismiss
                    )
                }
            }

            // The last row has no divider, so the list does not end with a line.
            if (!state.isLast) {
                ShopBuilderDivider()
            }
        }
    }
}

/**
 * Converts 53 dp to whole pixels through dpToPxInt, so the result depends on screen density.
 */
fun getMaxInputLength(): Int {
    return 53.dpToPxInt()

}
/**
 * Draws nothing when state.text is null. Otherwise it shows an editable multi-line field and
 * overlays the status text in the same Box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopBuilderTextField(
    modifier: Modifier = Modifier,
    state: ShopBuilderState,
    onValueChange: (String) -> Unit,
    onFocusGained: () -> Unit = {},
    onFocusLost: () -> Unit = {},
) {

    state.text?.let {
        // One interaction source is shared by the field, its indicator line and the decoration
        // box. The press and focus states read here therefore belong to this field.
        val interactionSource = remember { MutableInteractionSource() }

        val isPressedState = interactionSource.collectIsPressedAsState()
        val isFocusedState = interactionSource.collectIsFocusedAsState()

        // Pressing counts as the trigger outside TypingState, focus counts only in TypingState. A
        // field that is already typing stays focused across recompositions, so this stays true
        // while it is being typed into.
        val shouldCallOnFocusGained =
            (state !is TypingState && isPressedState.value) ||
                    (state is TypingState && isFocusedState.value)

        // Keyed on the condition, so onClick and the highlight coroutine run once each time it
        // turns true, not on every recomposition while it stays true.
        LaunchedEffect(shouldCallOnFocusGained) {
            if (shouldCallOnFocusGained) onFocusGained()
        }

        Box(modifier = modifier) {
            val contentColor = colorResource(CSS.shop_list_items)

            val colors = TextFieldDefaults.textFieldColors()

            // Each edit goes through collapseNewlines, then removeWhitespaceChars, before reaching
            // onValueChange, so the caller receives the cleaned text rather than the raw input.
            fun textChanged(it: String) {
                val preprocessedText = it.collapseNewlines().removeWhitespaceChars()
                onValueChange(preprocessedText)
            }

            // The field shows the state's text, so an edit appears only after the caller updates
            // the state through onValueChange. ImeAction.Next, with onNext calling onFocusLost,
            // makes the keyboard's action key submit.
            BasicTextField(
                singleLine = false,
                textStyle = getTypography().body.medium.copy(color = contentColor),
                value = it,
                onValueChange = ::textChanged,
                modifier = with(TextFieldDefaults) {
                    // Both indicator thicknesses are 0 dp, so no underline is drawn in any state.
                    // The field is given the fixed width TextFieldDefaults.MinWidth inside the
                    // weighted Box.
                    Modifier
                        .indicatorLine(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            focusedIndicatorLineThickness = 0.dp,
                            unfocusedIndicatorLineThickness = 0.dp,
                        )
                        .width(TextFieldDefaults.MinWidth)
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions =
                KeyboardActions(
                    onNext = {
                        onFocusLost()
                    }
                ),
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colorResource(CSS.shop_list_cursor)),
            ) { innerTextField ->
                val decorationColors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(CSS.shop_list_items)
                )
                // The decoration gets the same value and interaction source as the field, no label
                // or placeholder, and zero padding, so the text sits flush with the row.
                TextFieldDefaults.TextFieldDecorationBox(
                    value = it,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    colors = decorationColors,
                    contentPadding = PaddingValues(0.dp),
                )
            }

            // Box stacks its children, so the status text is drawn over the field at its top-start
            // corner rather than below it.
            ShopBuilderStatusText(state)
        }
    }
}

/**
 * Business icon at icon_size, tinted and clipped to 20 dp rounded corners.
 */
@Composable
fun ShopBuilderIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(Drawable.ic_business),
        contentDescription = null,
        modifier = modifier
            .size(dimensionResource(Dimens.icon_size))
            .clip(RoundedCornerShape(20.dp)),
        colorFilter = ColorFilter.tint(colorResource(CSS.shop_list_icon_tint))
    )
}

/**
 * Full-width add row. clickable comes before padding, so the whole padded area, not just the icon
 * and title, responds to taps and shows the ripple.
 */
@Composable
fun ShopBuilderClickableRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = onClick
            )
            .padding(dimensionResource(Dimens.global_margin_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShopBuilderIcon()

        Spacer(modifier = Modifier.size(dimensionResource(Dimens.global_text_margin_8)))

        ShopBuilderTitle()
    }
}
