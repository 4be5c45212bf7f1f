/*
 * After a pause, navigates from the checkout fragment to the payment result screen with the given
 * result id.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calleria.utils.NavigationUtils
import kotlinx.coroutines.delay

private suspend fun Fragment.navigateAfterDelay(resultId: Int) {
    // Suspends for 500 ms, and if the coroutine is cancelled during the wait, navigation never
    // happens.
    delay(500)
    // Uses this fragment's NavController, so the fragment must be attached to a navigation host.
    NavigationUtils.navigate(
        findNavController(),
        CheckoutValvabexFragmentDirections.actionToPaymentResult(
            resultId,
            true,
            "",
        )
    )
}
