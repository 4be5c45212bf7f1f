/*
 * ViewModel factory that ignores the requested class and returns whatever the fragment's
 * viewModelProvider.get() yields, cast to that class.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(
	private val fragment: HomepageFragmentV1
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return fragment.viewModelProvider.get() as T
	}
}
