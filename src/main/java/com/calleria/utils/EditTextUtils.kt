package com.calleria.utils

import android.widget.EditText

/**
 * Only plain spaces are removed; tabs and other whitespace stay.
 */
fun EditText.getTextWithoutSpaces(): String = text.toString().replace(" ", "")

/** Lets the keyboard check the spelling: suggestions and auto-correct on. */
fun EditText.setSpellCheckEnabled() {
    inputType = (inputType and android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS.inv()) or android.text.InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
}
