package com.calleria.forefront.homepage.presentation

/**
 * Forwards the selected id to the fragment; null is passed through unchanged.
 */
class SelectedIdForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Int?, Unit> {
	override fun invoke(selectedId: Int?) {
		setSelectedIdV1(selectedId)
	}

	/**
	 * Set the selected ID.
	 *
	 * @param selectedId The selected ID
	 */
	private fun setSelectedIdV1(selectedId: Int?) =
		fragment.setSelectedIdV1(selectedId)
}
