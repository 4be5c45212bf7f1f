package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import theme.appTypography

/**
 * A controlled multi-line text input: it shows [text] and reports each edit through [onTextChanged]; while the text is
 * empty and [isHintDisplayed], [hintText] shows in [hintColor] (a colour resource id) in its place.
 */
@Composable
fun TextInputField(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintText: String,
    hintColor: Int,
    maxLines: Int,
    isHintDisplayed: Boolean,
) {
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        maxLines = maxLines,
        textStyle = appTypography().body.regular,
        decorationBox = { innerTextField ->
            Box {
                if (text.isEmpty() && isHintDisplayed) {
                    Text(text = hintText, color = colorResource(hintColor), style = appTypography().body.regular)
                }
                innerTextField()
            }
        },
    )
}
