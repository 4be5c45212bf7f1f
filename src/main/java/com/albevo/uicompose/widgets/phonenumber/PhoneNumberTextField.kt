/*
 * Wraps a Material TextField as a controlled single-line phone input: it shows txt, trims each
 * edit to maxLength before handing it to txtIsChanged, and can show a clear icon and hide the
 * cursor.
 */
package com.albevo.uicompose.widgets.phonenumber

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

/**
 * A single-line phone field with a placeholder: input is cut to maxLength before txtIsChanged sees
 * it, and the clear button, shown while clearEnabled, calls onClear.
 */
@Composable
fun phoneNumberTextField(
    stringPlaceholder: String,
    txt: String,
    maxLength: Int,
    txtIsChanged: (String) -> Unit,
    showCursor: Boolean = true,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    clearEnabled: Boolean = false,
    onClear: () -> Unit,
) {
    // The field only displays txt, so an edit appears only once the caller passes it back; with
    // maxLength 10, pasting 12 characters reports the first 10, and a negative maxLength makes
    // take throw.
    TextField(
        value = txt,
        onValueChange = { txtIsChanged(it.take(maxLength)) },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        placeholder = { Text(stringPlaceholder) },
        trailingIcon = if (clearEnabled) {
            { IconButton(onClick = onClear) { Icon(Icons.Default.Clear, contentDescription = null) } }
        } else {
            // A null trailingIcon leaves the slot empty. The Phone keyboard type only picks the
            // keyboard and does not filter pasted characters.
            null
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        colors = if (showCursor) TextFieldDefaults.textFieldColors() else TextFieldDefaults.textFieldColors(cursorColor = Color.Transparent),
    )
}
