/*
 * Shows a loading screen for the merchant page and hands off to the host activity once the view
 * model decides where to go. onCreate injects the view model provider. onViewCreated then applies
 * prime styling, builds LoadingParams from navigation arguments, the activity and its launch URI,
 * and starts the view model before observing it. Navigation events call MerchantPageActivity
 * methods, while failure messages replace the progress bar with text.
 */
package com.calleria.merchantPage.presentation.loading

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.calleria.applyStatusBarColor
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.R
import com.calleria.merchantPage.databinding.FragmentLoadingPageBinding
import com.calleria.merchantPage.di.DaggerMerchantPageComponent
import com.calleria.merchantPage.di.LoadingPageDependencies
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.componentDependencies
import com.calleria.utils.getColorFromResource
import com.calleria.utils.setLightStatusBar
import com.calleria.utils.viewModelFromProvider
import javax.inject.Inject
import javax.inject.Provider
import fragment.binding.viewBinding

class LoadingPageFragment : BaseFragment(R.layout.fragment_loading_page) {
    @Inject lateinit var viewModelProvider: Provider<LoadingPageViewModel>
    private val navArgs by navArgs<LoadingPageFragmentArgs>()
    private val viewModel: LoadingPageViewModel by viewModelFromProvider { viewModelProvider.get() }
    private val binding by viewBinding(FragmentLoadingPageBinding::bind)
    private var isProgressVisible = false

    override val loading: Boolean
        get() = isProgressVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelProvider is set before the lazily
        // created view model can be requested.
        DaggerMerchantPageComponent
            .builder()
            .create(componentDependencies<LoadingPageDependencies>())
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prime pages put the background color on both the root view and the status bar, with
        // light status bar content turned off.
        if (navArgs.isPrime) {
            val backgroundColor = getColorFromResource(R.color.background)
            applyStatusBarColor(R.color.background)
            requireActivity().window.setLightStatusBar(false)
            binding.root.setBackgroundColor(backgroundColor)
        }

        viewModel.initialize(
            params = LoadingParams(
                merchantId = navArgs.merchantId,
                fallbackMerchantId = (requireActivity() as? MerchantPageActivity)?.getMerchantId(),
                brandId = navArgs.brandId,
                productViewType = navArgs.productViewType ?: resolveViewType()
            )
        )

        observeState()
    }

    /**
     * Unlike the fallback id lookup, this cast throws if the fragment is not attached to a
     * MerchantPageActivity.
     */
    private val merchantPageActivity: MerchantPageActivity
        get() = activity as MerchantPageActivity

    // Falls back to the "product_view" query parameter of the activity's launch URI
    private fun resolveViewType(): ProductViewType? {
        // The comparison ignores case on both sides, so "subcategoryview" matches. A missing
        // parameter or any other value gives null.
        return if (activity?.intent?.data?.getQueryParameter("product_view")?.lowercase() == "SubCategoryView".lowercase()) {
            ProductViewType.SubCategoryView
        } else {
            null
        }
    }

    private fun observeState() {
        // Both flows are collected against the view lifecycle rather than the fragment's.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderNavigation)

        viewModel.messageFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::onFailed)
    }

    private fun onFailed(message: String) {
        // Failure hides the progress bar, and nothing in this fragment makes it visible again.
        binding.progressBar.visibility = View.GONE
        binding.messageText.text = message
    }

    private fun renderNavigation(navigation: LoadingPageNavigation) {
        when (navigation) {
            is LoadingPageNavigation.ProductViewNavigation -> {
                merchantPageActivity.showProductView(navigation.productViewType)
            }
            LoadingPageNavigation.BackNavigation -> {
                merchantPageActivity.openDefaultPage()
            }
        }
    }
}
