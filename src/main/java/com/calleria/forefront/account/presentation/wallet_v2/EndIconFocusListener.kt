/*
 * Shows a text field's end icon only while the field is focused and holds text.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * The layout is fetched through the lambda on each focus change rather than held.
 */
class EndIconFocusListener(private val textInputLayout: () -> TextInputLayout): View.OnFocusChangeListener {
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		val focusedAndHasText = hasFocus && textInputLayout().editText?.text?.toString().orEmpty().isNotEmpty()
		textInputLayout().isEndIconVisible = focusedAndHasText
	}

}
