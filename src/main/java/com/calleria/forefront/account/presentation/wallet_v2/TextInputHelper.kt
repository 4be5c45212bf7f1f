/*
 * Switches a text input layout's helper text and the activated state of both the layout and its
 * inner edit text together.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import com.google.android.material.textfield.TextInputLayout

private fun setHelperTextState(textInputLayout: TextInputLayout, enabled: Boolean, text: String?) {
	if(enabled) {
		textInputLayout.helperText = text
		textInputLayout.isHelperTextEnabled = true
	} else {
		textInputLayout.helperText = null
		textInputLayout.isHelperTextEnabled = false
	}
}

/**
 * When enabled is false, the text argument is ignored and any helper text is cleared.
 */
fun TextInputLayout.applyHelperTextAndActivation(enabled: Boolean, text: String? = null) {
	setHelperTextState(this, enabled, text)
	//of the layout
	this.isActivated = enabled
	//the input within
	editText?.isActivated = enabled
}
