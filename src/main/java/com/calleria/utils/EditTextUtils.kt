package com.calleria.utils

import android.widget.EditText

/**
 * Only plain spaces are removed; tabs and other whitespace stay.
 */
fun EditText.getTextWithoutSpaces(): String = text.toString().replace(" ", "")
