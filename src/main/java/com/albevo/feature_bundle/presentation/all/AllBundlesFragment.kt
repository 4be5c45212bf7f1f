/*
 * Hosts the all-bundles Compose screen: onCreate injects a view model factory through the bundles
 * Dagger component, and the view model is built lazily with the navigation launcher put into its
 * saved state under "all_bundles_launcher". Once the view exists, the view model's events are
 * collected and turned into back navigation, a toast, or navigation to bundle details. Each resume
 * asks the view model to refresh bundle counts.
 */
package com.albevo.feature_bundle.presentation.all

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.ToastUtils
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.analytics.constants.AnalyticsConstants.Events.BundlePageViewed.Params.SourceType
import com.albevo.feature_bundle.di.BundlesDependencies
import com.albevo.feature_bundle.di.DaggerBundlesComponent
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.albevo.uicompose.base.ComposeBaseFragment
import javax.inject.Inject

class AllBundlesFragment : ComposeBaseFragment() {

    private val navArgs: AllBundlesFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: AllBundlesView
    /**
     * Lazy, so the first read must come after onCreate has injected viewModelFactory, or the
     * lateinit read throws.
     */
    private val viewModel: AllBundlesViewModel by viewModels {
        provideViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and a dependency lookup that is absent or of another type
        // makes the cast throw.
        DaggerBundlesComponent.builder()
            .createBundlesComponent(
                ComponentDependencyLookup.getComponentDependencies(this)[BundlesDependencies::class.java]
                        as BundlesDependencies
            )
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from bundle details, not only
        // on first display.
        viewModel.refreshBundleCounts()
    }

    @Composable
    override fun renderContent() {
        AllBundlesScreen(viewModel)
    }

    override val loading: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle rather than the fragment's, so event handling follows the
        // view's lifetime.
        collectWithLifecycle(viewModel.eventFlow, viewLifecycleOwner.lifecycle, ::handleEvent)
    }

    private fun provideViewModelFactory(fragment: Fragment): ViewModelProvider.Factory {
        return createSavedStateFactory(
            viewModelFactory,
            fragment,
            bundleOf("all_bundles_launcher" to navArgs.launcher)
        )
    }

    private fun handleEvent(event: AllBundlesEvent) = with(event) {
        when (this) {
            AllBundlesEvent.OnClickBack -> {
                navigateBack()
            }

            is AllBundlesEvent.ErrorHappened -> {
                ToastUtils.show(this@AllBundlesFragment, text.resolve(requireContext()).toString())
            }

            is AllBundlesEvent.ToBundleDetails -> {
                // The event's branchId is passed on as the campaignId parameter.
                navigateToBundleDetails(bundleId, branchId, brandId)
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Every launch from here is tagged with the BUNDLES_LIST source type, whatever the event
     * carried.
     */
    private fun navigateToBundleDetails(bundleId: String, campaignId: String?, brandId: String) {
        NavigationUtils.navigate(
            findNavController(),
            AllBundlesFragmentDirections.toBundleDetailsNav(
                BundleDetailsLauncher(
                    bundleId,
                    campaignId,
                    brandId,
                    sourceType = SourceType.BUNDLES_LIST.toString()
                )
            )
        )
    }
}
