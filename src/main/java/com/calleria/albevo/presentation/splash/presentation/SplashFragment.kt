package com.calleria.albevo.presentation.splash.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.albevo.presentation.selectLanguage.SelectLanguageDialog
import com.calleria.albevo.presentation.splash.di.SplashComponentProvider
import com.calleria.forefront.homepage.data.HomepageDataHolder
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.featuretoggle.FeatureManager
import deeplink.DeeplinkRouter
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The start screen inside SplashScreenActivity: asks for the language on the first start, runs the app's
 * initialisation through [SplashViewModel] and then leaves for the main shell, after the address check
 * when the view model asks for it.
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    lateinit var deeplinkHandler: DeeplinkRouter

    lateinit var userStore: UserStore

    lateinit var cartUseCase: CartUseCase

    lateinit var homepageDataHolder: HomepageDataHolder

    lateinit var viewModelProvider: Provider<SplashViewModel>

    lateinit var featureManager: FeatureManager

    private val viewModel: SplashViewModel by viewModels { SplashViewModelFactory(this) }

    /**
     * Set once the shell has been opened, so a late address or navigation event cannot open it twice.
     */
    private var mainOpened = false

    override fun onAttach(context: Context) {
        // The host activity owns the component; injection runs before any field is read.
        (requireActivity() as SplashComponentProvider).getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The language sheet posts this result whenever it closes, picked or cancelled.
        setFragmentResultListener(LANGUAGE_RESULT_KEY) { _, _ -> viewModel.startInitialization() }
        // The address check answers whether the saved address is kept; either way the shell opens, and a
        // dropped address is cleared so the shell asks for a new one.
        setFragmentResultListener(CHECK_ADDRESS_RESULT_KEY) { _, bundle ->
            if (!bundle.getBoolean(CHECK_ADDRESS_KEEP_KEY, true)) {
                userStore.deliveryAddress = null
            }
            openMain()
        }
        viewModel.addressLiveData.observe(viewLifecycleOwner) { address ->
            // A found address becomes the delivery address; no address leaves the saved one as it is.
            if (address != null) {
                userStore.deliveryAddress = address
            }
            openMain()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationFlow.collect { state -> onNavigationState(state) }
        }
        if (savedInstanceState == null) {
            if (userStore.languageSelected) {
                viewModel.startInitialization()
            } else {
                SelectLanguageDialog().show(parentFragmentManager, SelectLanguageDialog::class.java.simpleName)
            }
        }
    }

    private fun onNavigationState(state: SplashState) {
        when (state) {
            // Nothing to settle first: straight into the shell.
            SplashState.Idle -> openMain()
            // The cart holds nothing tied to an address, so the saved address nearest to the current
            // location is chosen; without a location fix the shell opens as it is.
            SplashState.Loading -> viewModel.loadSavedAddresses(getString(R.string.current_location)) { openMain() }
            // The saved address needs confirming before ordering continues.
            SplashState.Failed -> findNavController().navigate(
                SplashFragmentDirections.actionSplashDestToCheckAddressBottomSheet(userStore.deliveryAddress)
            )
        }
    }

    private fun openMain() {
        if (mainOpened || !isAdded) return
        mainOpened = true
        val activity = requireActivity()
        // A deeplink that the app can open goes to its own screen; everything else lands in the shell.
        val deeplinkIntent = deeplinkHandler.createIntentFor(deeplinkHandler.resolve(activity.intent))
        val intent = deeplinkIntent ?: Intent(activity, MainActivity::class.java).apply {
            activity.intent.extras?.let { putExtras(it) }
        }
        startActivity(intent)
        activity.finish()
    }

    /**
     * Ignores modelClass and always returns the injected SplashViewModel.
     */
    private class SplashViewModelFactory(private val fragment: SplashFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.viewModelProvider.get() as T
        }
    }

    private companion object {
        const val LANGUAGE_RESULT_KEY = "fragmentResult"
        const val CHECK_ADDRESS_RESULT_KEY = "check_address_action"
        const val CHECK_ADDRESS_KEEP_KEY = "key_keep_address"
    }
}
