/*
 * Listens for the payment screen's fragment result and hands its status flag and transaction date
 * to a callback.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.albevo.featuretoggle.FeatureManager
import java.time.LocalDateTime

fun Fragment.registerPaymentResultListener(
	featureManager: FeatureManager,
	onStatus: (Boolean, LocalDateTime) -> Unit
) {
	setFragmentResultListener(
		"payment_fragment_result"
	) { _, bundle ->
		val transactionDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From Android 13 the typed overload is used, while older versions cast the untyped
			// value; a missing or mistyped date falls back to the current time.
			bundle.getSerializable("payment_transaction_date", LocalDateTime::class.java)
		} else {
			@Suppress("DEPRECATION")
			bundle.getSerializable("payment_transaction_date") as? LocalDateTime
		} ?: LocalDateTime.now()

		// A missing status key reads as false.
		onStatus(bundle.getBoolean("payment_status"), transactionDate)
	}
}
