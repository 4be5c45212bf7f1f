/*
 * Shows the recent orders as a paged list of merchant cards. Dagger injects the view model
 * provider, user store and merchant page launcher in onCreate, before the view setup reads any of
 * them. The view model's uiState drives renderOrdersResource, which switches between the progress
 * bar and the list and passes items to a diffing delegate adapter. A scroll listener calls
 * loadMore, using isLoadingItemShown and isAllLoaded as its checks. Card taps either toggle a
 * favourite through the view model or open the merchant page.
 */
package com.albevo.feature_recent_orders.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import app.carousel.SpacingItemDecoration
import javax.inject.Provider
import app.orders.diff.RecentOrderDiffCallback
import app.view.EndlessRecyclerScrollListener
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.setStatusBarColor
import com.calleria.showError
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.dpToPxInt
import com.calleria.utils.getComponentDependency
import app.result2.Result2 as Resource
import com.albevo.feature_recent_orders.R
import com.albevo.feature_recent_orders.databinding.FragmentRecentOrdersListBinding
import com.albevo.feature_recent_orders.di.DaggerRecentOrdersComponent
import com.albevo.feature_recent_orders.di.SeldeTorDependencies
import com.albevo.feature_recent_orders.presentation.adapter.SeldeTorListItem
import com.albevo.feature_recent_orders.presentation.adapter.merchantRecentOrdersAdapterDelegate
import com.albevo.feature_recent_orders.presentation.adapter.merchantRecentOrdersLoadingMoreAdapterDelegate
import fragment.binding.viewBinding
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import seldetor.SeldeTorDvo as SeldeTorState

class SeldeTorListFragment :
	BaseFragment {
	
	constructor() : super(layoutRes = R.layout.fragment_recent_orders_list)
	
	lateinit var viewModelProvider: Provider<SeldeTorListViewModel>
	
	lateinit var userStore: UserStore
	lateinit var merchantPageNavigator: MerchantPageLauncher
	
	private val binding: FragmentRecentOrdersListBinding by viewBinding(FragmentRecentOrdersListBinding::bind)
	
	private var isEmptyStateShown = false
	
	private val navArgsDelegate: SeldeTorListFragmentArgs by navArgs()
	/**
	 * The adapter reads userStore when it is created, so it must first be touched after injection.
	 * onViewCreated is where that happens. Lazy NONE adds no locking, which holds because the
	 * adapter is only reached from the main thread.
	 */
	private val ordersAdapter: DelegateAdapter<SeldeTorListItem> by lazy(NONE) {
		DelegateAdapter(
			RecentOrderDiffCallback(),
			merchantRecentOrdersAdapterDelegate(
				userStore = userStore,
				onFavouriteClicked = ::onFavouriteClicked,
				itemClickedListener = ::onMerchantClick
			),
			merchantRecentOrdersLoadingMoreAdapterDelegate()
		)
	}
	// The view model instance comes from the injected provider
	private val viewModel by viewModels<SeldeTorListViewModel> {
		// The factory ignores modelClass and returns whatever the provider builds. It only runs
		// when the fragment's ViewModelStore has no instance yet, so the same view model is kept
		// across configuration changes.
		object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				@Suppress("UNCHECKED_CAST")
				return viewModelProvider.get() as T
			}
		}
	}
	
	override val loading: Boolean
		get() = isEmptyStateShown
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// The lateinit fields stay unset until this inject call. Reading viewModel, the adapter or
		// the launcher before it would throw.
		DaggerRecentOrdersComponent.builder()
			.create(getComponentDependency<SeldeTorDependencies>())
			.inject(this)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		val navController = findNavController()
		
		setStatusBarColor(R.color.status_bar)
		
		binding.toolbar.setNavigationOnClickListener {
			// popBackStack returns false when there is nothing to pop, and only then does
			// navigateUp run.
			if (!navController.popBackStack()) {
				navController.navigateUp()
			}
		}
		
		val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		
		binding.content.apply {
			this.layoutManager = layoutManager
			adapter = ordersAdapter
			addItemDecoration(SpacingItemDecoration(RecyclerView.VERTICAL, dpToPxInt(16)))
			isNestedScrollingEnabled = false
			
			addOnScrollListener(
				object : EndlessRecyclerScrollListener(layoutManager) {
					override fun isLoading() = viewModel.isLoadingItemShown()
					
					override fun isLastPage() = viewModel.isAllLoaded()
					
					override fun loadMore() {
						viewModel.loadMore()
					}
				}
			)
		}
		
		// flowWithLifecycle collects only while the view is at least STARTED and restarts
		// collection on the next start. Launching in viewLifecycleOwner's scope cancels it when
		// the view is destroyed, so binding is never touched afterwards.
		viewModel
			.uiState
			.flowWithLifecycle(viewLifecycleOwner.lifecycle)
			.onEach(::renderOrdersResource)
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}
	
	private fun onFavouriteClicked(merchantItem: MerchantItem) {
		viewModel.toggleFavourite(merchantItem)
	}
	
	private fun onMerchantClick(merchantItem: MerchantItem, index: Int) {
		// position receives the 0-based index, while the extras store it 1-based under sourceName.
		// For example, the first card sends position 0 and extra 1.
		merchantPageNavigator.openMerchantPageActivity(
			context = requireContext(),
			merchantId = merchantItem.id,
			sourceType = navArgsDelegate.merchantPageViewedSourceType,
			position = index,
			screenName = merchantItem.name,
			extras = bundleOf(
				merchantPageNavigator.sourceName to index + 1,
			)
		)
	}
	
	/**
	 * The three checks are independent, so any other state leaves the UI unchanged. The return
	 * value is ignored by onEach.
	 */
	private fun renderOrdersResource(state: Resource<SeldeTorState>): Resource<SeldeTorState> {
		if (state is Resource.Loading) {
			with(binding) {
				progressBar.isVisible = true
				content.isVisible = false
			}
		}
		
		if (state is Resource.Success) {
			val data = state.data
			
			with(binding) {
				progressBar.isVisible = false
				content.isVisible = true
			}
			
			// AsyncListDiffer compares the new list with the current one using
			// RecentOrderDiffCallback off the main thread, then dispatches only the changed rows.
			ordersAdapter.setItems(data.items)
		}
		
		if (state is Resource.Failure) {
			// A null message becomes empty, and an empty message falls back to the generic error
			// string. Content visibility is left as it was, so a failure after loading keeps the
			// list hidden, while a failure after success keeps the old items on screen.
			val message: String = state.message.orEmpty()
			
			binding.progressBar.isVisible = false
			
			showError(
				message = message.ifEmpty {
					getString(R.string.error_message)
				}
			)
		}
		
		return state
	}
}
