/*
 * Holds the single redemption item that the product sheet displays.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem

data class RedemptionCenterProductState(val item: RedemptionItem)
