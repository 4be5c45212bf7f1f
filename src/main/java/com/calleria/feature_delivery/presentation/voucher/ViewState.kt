/*
 * The sheet's UI states. Content prefills the code; Idle and Error carry the enabled flag; Loading
 * carries nothing.
 */
package com.calleria.feature_delivery.presentation.voucher

sealed class ViewState {
	class Content(val promoCode: String, val enabled: Boolean): ViewState()
	class Idle(val enabled: Boolean): ViewState()
	class Error(val message: String?, val enabled: Boolean): ViewState()
	data object Loading: ViewState()
}
