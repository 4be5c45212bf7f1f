/*
 * After each edit, reapplies a shared input text appearance, then sets the text color if the field
 * has content or the hint color if it is empty or null.
 */
package com.calleria.feature_product.presentation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import design.AddCarPlateEffect

class EditTextColorWatcher(
    private val editText : EditText,
    private val hintColor: Int,
    private val textColor: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length != 0) {
           // Appearance goes first because setTextAppearance may reset colors and would override
           // the color set on the next line.
           editText.setTextAppearance(AddCarPlateEffect.inputTextStyle)
            editText.setTextColor(textColor)
        } else {
            editText.setTextAppearance(AddCarPlateEffect.inputTextStyle)
            editText.setHintTextColor(hintColor)
        }
    }
}
