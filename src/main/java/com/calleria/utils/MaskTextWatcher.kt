/*
 * Masks input as it is typed: '#' stands for a typed character, any other mask character is
 * inserted as a literal, and text longer than the mask is cut back.
 */
package com.calleria.utils

import android.text.Editable
import android.text.TextWatcher

open class MaskTextWatcher(
    var mask: String,
    private val doOnTextChanged: () -> Unit,
) : TextWatcher {
    private var isFormatting = false
    private var isDeleting = false

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Not used
    }
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Removing more characters than are added counts as deleting, which skips masking.
        isDeleting = count > after
    }

    override fun afterTextChanged(editable: Editable) {
        doOnTextChanged()

        if (isFormatting || isDeleting) return

        // Set before editing, since the insert or clear below re-enters this method.
        isFormatting = true
        val actualText = editable.length
        if (actualText < mask.length) {
            // With mask "##/##" and text "12", mask[2] is '/', so it is appended, giving "12/".
            val maskNeededCharacter = mask[actualText]

            if (maskNeededCharacter != '#') {
                editable.insert(actualText, maskNeededCharacter.toString())
            }
        } else {
            val maskText = editable.subSequence(0, mask.length).toString()
            editable.clear()
            editable.append(maskText)
        }
        isFormatting = false
    }
}
