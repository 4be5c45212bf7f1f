/*
 * Dialog fragment that injects its dependencies, renders the loyalty FAQ screen with the view
 * model as its controller, and turns the view model's navigation events into back navigation. In
 * onCreate the Dagger component fills viewModelProvider. The viewModels delegate later asks
 * ViewModelFactory, which takes an instance from that provider the first time the view model is
 * needed. Navigation events are collected from onViewCreated onward, passing the fragment
 * lifecycle to the collector.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.account.di.DaggerAccountComponent
import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class LoyaltyFaqFragment : ComposeDialogFragment() {
    @Inject
    lateinit var viewModelProvider: Provider<LoyaltyFaqViewModel>

    /**
     * Resolved on first access, so the factory must run only after onCreate has injected
     * viewModelProvider; reading it earlier would hit an uninitialised lateinit.
     */
    private val viewModel: LoyaltyFaqViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(ViewModelFactory(this)),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAccountComponent.factory()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[ForefrontDependencies::class.java]
                    as ForefrontDependencies,
            )
            .injectLoyaltyFaqFragment(this)
        // Injection runs before super.onCreate so the provider is ready before the rest of
        // creation proceeds.
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        LoyaltyFaqScreen(controller = viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection begins once the view exists, and each LoyaltyFaqNavigation the view model
        // emits is routed to processNavigation.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::processNavigation)
    }

    private fun processNavigation(navigation: LoyaltyFaqNavigation) {
        when (navigation) {
            // Back is the only case, so this when is exhaustive without an else branch.
            LoyaltyFaqNavigation.Back -> findNavController().navigateUp()
        }
    }

    /**
     * Wraps the single factory instance in the () -> Factory shape that the factoryProducer
     * parameter of viewModels expects.
     */
    private class ViewModelFactoryProvider(
        private val factory: ViewModelFactory,
    ) : () -> ViewModelFactory {
        override fun invoke(): ViewModelFactory = factory
    }

    // Hands out the view model created by the injected provider.
    private class ViewModelFactory(
        private val fragment: LoyaltyFaqFragment,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because the provider yields LoyaltyFaqViewModel whatever
         * modelClass asks for. It holds only while this factory serves that type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.viewModelProvider.get() as T
    }
}
