/*
 * A mask text watcher that puts a zero in front when the first character typed isn't 0 or 1.
 */
package com.calleria.utils

import android.annotation.SuppressLint
import android.widget.EditText

class ZeroPrefixTextWatcher(
    _mask: String,
    private val editText: EditText,
    doOnTextChanged: () -> Unit,
) : MaskTextWatcher(_mask, doOnTextChanged) {

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(charSequence, start, before, count)
        // When the field holds one character and the text isn't "0" or "1", typing 5 makes it "05"
        // and puts the cursor at the end.
        if (editText.text.length == 1 && charSequence.toString() != "0" && charSequence.toString() != "1") {
            editText.setText("0$charSequence")
            editText.setSelection(editText.text.length)
        }
    }
}
