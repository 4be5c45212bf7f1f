/*
 * Suspends for 500 ms without blocking, then asks the focus requester for focus.
 */
package com.calleria.login.presentation.login

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun requestFocusAfterDelay(focusRequester: FocusRequester) {
    delay(500)
    focusRequester.requestFocus()
}
