/*
 * Defines the two row kinds in the redemption list. Each wraps a RedemptionItem with layout flags
 * that default to false, and the diff callback's content check relies on their data class
 * equality.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem

sealed class RedemptionItemUiModel {

	data class Voucher(
		val item: RedemptionItem,
		val fillMaxWidth: Boolean = false,
	) : RedemptionItemUiModel()

	data class ComingSoon(
		val item: RedemptionItem,
		val fillMaxWidth: Boolean = false,
		val showButton: Boolean = false,
	) : RedemptionItemUiModel()
}
