/*
 * Renders a phone number input: a rounded row with a leading icon, a dialing code shown as plain
 * text, and a single-line text field that opens the phone keyboard, optionally followed by a clear
 * button. PhoneNumberWithCodeView wraps that field with a contact-picker button and an error line,
 * and takes both the error outline and the message from the same state.error value. No text is
 * kept here. Each edit is cut to maxLength and handed to onPhoneNumberChanged, and the caller must
 * pass the new value back through state.phoneNumber or phoneNumber for the field to change.
 */
package com.albevo.uicompose.widgets.phonenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import com.albevo.uicompose.theme.getTypography
import com.calleria.ui.ResourceHolder
import com.albevo.uicompose.extensions.resolveString

/**
 * Holds no state of its own: it only reads state and forwards clicks and edits, so number and
 * error updates must come from whoever owns PhoneNumberComponentState.
 */
@Composable
fun PhoneNumberWithCodeView(
    phoneNumberCode: String,
    state: PhoneNumberComponentState,
    onPhoneNumberChanged: (String) -> Unit,
    onSelectContactClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 8,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Any error other than PhoneNumberError.None turns on the outline, whether or not that
            // error has a message to show below the row.
            PhoneNumberFieldView(
                phoneNumberCode = phoneNumberCode,
                phoneNumber = state.phoneNumber,
                maxLength = maxLength,
                onPhoneNumberChanged = onPhoneNumberChanged,
                isError = state.error !is PhoneNumberComponentState.PhoneNumberError.None,
                modifier = Modifier.weight(1f),
            )

            // A 56.dp square with the same 16.dp corner rounding as the field, so the contact
            // button lines up with the field's fixed 56.dp height.
            IconButton(
                onClick = onSelectContactClick,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(ColorIds.fieldBackground))

            ) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                )
            }
        }

        // Read again only when state.error changes; a null message means no error text is added
        // under the row.
        val errorMessage: ResourceHolder.StrRes? = remember(state.error) {
            state.error.message
        }

        errorMessage?.let {
            Text(
                text = it.resolveString(),
                modifier = Modifier.padding(top = 8.dp),
                style = getTypography().small.regular.copy(
                    color = colorResource(ColorIds.error),
                ),
            )
        }
    }
}

/**
 * Lays out icon, code and input in one row; the code is a separate Text, so it never becomes part
 * of the value passed to onPhoneNumberChanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhoneNumberFieldView(
    phoneNumberCode: String,
    phoneNumber: String,
    maxLength: Int,
    onPhoneNumberChanged: (String) -> Unit,
    isError: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    showTrailingIcon: Boolean = false,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // Forces left-to-right layout so the icon, dialing code and digits keep the same order in
    // right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        // Clipping comes before border and background, so both the fill and the error border
        // follow the rounded 16.dp corners.
        val clippedModifier = modifier.height(56.dp).clip(RoundedCornerShape(16.dp))
        // The border is only drawn while the field shows an error
        val borderedModifier = if (isError) {
            clippedModifier.border(1.dp, colorResource(ColorIds.error), RoundedCornerShape(16.dp))
        } else {
            clippedModifier
        }

        Row(
            modifier = borderedModifier.background(colorResource(ColorIds.fieldBackground)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.Image(
                painterResource(AppIcons.phoneFieldIcon),
                null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp)
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = phoneNumberCode,
                color = colorResource(ColorIds.textPrimary),
                style = getTypography().body.medium
            )

            // Every edit is cut before it reaches the caller: with maxLength 8, pasting
            // 12345678901 is reported as 12345678. The field then shows only what the caller
            // passes back as phoneNumber, so it does not change if the callback ignores the value.
            BasicTextField(
                value = phoneNumber,
                onValueChange = { onPhoneNumberChanged(it.take(maxLength)) },
                modifier = Modifier.focusRequester(focusRequester).weight(1f),
                enabled = enabled,
                textStyle = getTypography().body.semiBold.copy(
                    color = colorResource(ColorIds.textPrimary),
                ),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next,
                ),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(ColorIds.textPrimary)),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = phoneNumber,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        placeholder = { Text(text = "") },
                    )
                },
            )

            // When showTrailingIcon is true but onTrailingIconClick is null, the clear button is
            // still drawn, yet clicking it does nothing.
            if (showTrailingIcon) {
                IconButton(
                    onClick = { onTrailingIconClick?.invoke() },
                ) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
