/*
 * Lists what the voucher component needs from outside: a voucher flow use case, an analytics
 * sender and a category open listener.
 */
package com.obnerel.albevo.voucher.di

import com.calleria.core.merchant.ui.CategoryOpenListener
import com.albevo.analytics.AnalyticsSender
import voucher2.VoucherFlowUseCase

interface VoucherDependencies {
    val voucherFlowUseCase: VoucherFlowUseCase
    val analytics: AnalyticsSender
    val categoryOpenListener: CategoryOpenListener
}
