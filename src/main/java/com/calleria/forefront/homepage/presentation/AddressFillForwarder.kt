package com.calleria.forefront.homepage.presentation

import com.calleria.store.Address

/**
 * Passes a non-null address to the fragment so it can fill in the address display.
 */
class AddressFillForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Address, Unit> {
	override fun invoke(address: Address) {
		fillAddressInformation(address)
	}

	/**
	 * Fill in the address information.
	 *
	 * @param address Address information
	 */
	private fun fillAddressInformation(address: Address) =
		fragment.fillAddressInformation(address)
}
