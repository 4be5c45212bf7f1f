/*
 * Shows the location error screen, whose one button either retries finding the current location or
 * just leaves. A Serializable "retry" argument equal to true selects retry mode: the button asks
 * LocationErrorViewModel for a fresh address, and the screen observes its result LiveData, storing
 * a success in UserStore and popping two destinations. Otherwise the button and system back pop
 * one destination. Dependencies are injected in onCreate before anything uses them.
 */
package com.calleria.locationAdd.presentation.selectLocation.error

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.result2.Result2
import com.calleria.locationAdd.R
import com.calleria.locationAdd.databinding.FragmentLocationErrorBinding
import com.calleria.locationAdd.di.DaggerLocationAddComponent
import com.calleria.locationAdd.di.LocationAddScreenDependencies
import com.calleria.showToast
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.viewModelFromProvider
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import corelocation.CoreLocationDependencies

class LocationErrorFragment : BaseFragment(R.layout.fragment_location_error) {

	private val viewModel: LocationErrorViewModel by viewModelFromProvider { viewModelProvider.get() }
	private val binding by viewBinding(FragmentLocationErrorBinding::bind)

	@Inject
	lateinit var viewModelProvider: Provider<LocationErrorViewModel>

	@Inject
	lateinit var userStore: UserStore

	override val loading: Boolean
		get() = retryEnabled
	private var retryEnabled = false

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate and before any view code, so viewModelProvider and
		// userStore are set before the lazily created view model or the observer reads them.
		DaggerLocationAddComponent.factory().create(
			(ComponentDependencyLookup.getComponentDependencies(this)[LocationAddScreenDependencies::class.java] as LocationAddScreenDependencies),
			(ComponentDependencyLookup.getComponentDependencies(this)[CoreLocationDependencies::class.java] as CoreLocationDependencies)
		).injectLocationError(this)

		super.onCreate(savedInstanceState)

		initState()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.run {
			setupRetryButton()
		}
		registerBackCallback()
	}


	private fun initState() {
	}

	private fun clearState() {
	}


	companion object {}


	private fun LocationErrorFragment.registerBackCallback() {
		var isAction = false
		// A missing argument or any non-Boolean value leaves isAction false, so only an explicit
		// true turns on retry mode.
		val retry = arguments?.getSerializable("retry")
		if (retry != null) {
			isAction = retry as? Boolean == true
			if (isAction) {
				// The observer is tied to the view's lifecycle, so a recreated view registers
				// again and LiveData hands it the latest result.
				viewModel.result.observe(viewLifecycleOwner) { state ->
					if (state == null) {
						return@observe
					}
					if (state is Result2.Loading) {
						binding.apply {
							btnBack.isEnabled = false
							btnBack.showProgress {
								progressRadiusPx = 16
								progressColorRes = R.color.progress
							}
						}
					}
					else {
						// Any state other than Loading, including Success and Failure, enables the
						// button again and restores the retry label.
						binding.apply {
							btnBack.isEnabled = true
							btnBack.hideProgress(R.string.retry)
						}
					}

					if (state is Result2.Success) {
						userStore.deliveryAddress = state.data

						// Pops this screen and the destination beneath it once the address is
						// stored.
						navigateBackTwice()
					}

					if (state is Result2.Failure) {
						val message = state.message
						// Clearing the value before the toasts means a later observer, such as one
						// from a recreated view, gets null and returns early instead of repeating
						// the error.
						viewModel.result.value = null

						Toast.makeText(requireContext(), requireActivity().getString(R.string.general_error), Toast.LENGTH_SHORT)
							.show()

						if (message != null) {
							showToast(this, message)
						}
					}
				}
			}
		}
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// isAction is captured from the enclosing function, so in retry mode back pops
					// two destinations like a success, and one otherwise.
					if (isAction) {
						navigateBackTwice()
					}
					else {
						navigateBack()
					}
				}
			})
	}


	private fun LocationErrorFragment.setupRetryButton() {
		val isAction =
			arguments?.getSerializable("retry") as? Boolean

		if (isAction == true) {
			binding.btnBack.text = requireActivity().getString(R.string.retry)

			binding.btnBack.setOnClickListener {
				// The current_location string becomes the name stored with the found address.
				viewModel.retry(
					requireActivity()
						.getString(R.string.current_location)
				)
			}
		}
		else {
			setupBackButton()
		}
	}


	private fun setupBackButton() {
		binding.btnBack.setOnSafeClickListener {
			navigateBack()
		}
	}

	private fun navigateBack() {
		findNavController().popBackStack()
		clearState()
	}

	private fun navigateBackTwice() {
		findNavController().popBackStack()
		findNavController().popBackStack()
	}
}
