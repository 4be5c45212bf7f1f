/*
 * Function object that passes each clicked delivery options tab to the homepage view model's
 * selectDeliveryOptionTab, so the view model, not the fragment, records the selected tab.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.DeliveryOptionsTab

class DeliveryOptionsTabClickForwarder(
	private val viewModel: HomepageViewModel
) : Function1<DeliveryOptionsTab, Unit> {
	override fun invoke(tab: DeliveryOptionsTab) = onClickDeliveryOptionsTab(tab)

	private fun onClickDeliveryOptionsTab(tab: DeliveryOptionsTab) =
		viewModel.selectDeliveryOptionTab(tab)
}
