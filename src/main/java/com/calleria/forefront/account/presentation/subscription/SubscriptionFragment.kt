/*
 * Shows the user's subscriptions in a list and lets the user switch them on or off. Subscriptions
 * load through the view model when the view is created and on pull-to-refresh, and the loading,
 * success and failure states drive the progress bar and list. A tap takes one of two paths, chosen
 * by a feature toggle. With the toggle on, the whole list is locked and the tapped item flipped, a
 * toast view is shown, and every item is unlocked once the toast finishes removing. With it off,
 * the tapped item replaces its match in the view model's list. Injection must run before the view
 * model or adapter is first used.
 */
package com.calleria.forefront.account.presentation.subscription

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.ToastUtils
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentSubscriptionBinding
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.SubscriptionsCenterState
import javax.inject.Provider
import javax.inject.Inject
import app.result2.Result2
import fragment.binding.viewBinding

class SubscriptionFragment : BaseFragment(LayoutRes.subscription) {

    @Inject
    lateinit var viewModelProvider: Provider<SubscriptionViewModel>

    @Inject lateinit var userStore: UserStore

    @Inject lateinit var featureManager: FeatureManager

    /**
     * The factory returns the injected provider's instance whatever class is asked for, so it
     * serves only SubscriptionViewModel.
     */
    private val viewModel by viewModels<SubscriptionViewModel> { ViewModelFactory() }
    private val binding by viewBinding(FragmentSubscriptionBinding::bind)

    /**
     * Lazy because requireContext() and the injected userStore are available only after attach and
     * injection; first access happens in setupRecyclerView.
     */
    private val adapter by lazy {
        SubscriptionAdapter(requireContext(), userStore.isArabic()).apply {
            onItemClick = { data ->
                val featureState = featureManager.getFeature<SubscriptionsCenterState>()
                if (featureState.isEnabled) {
                    with(binding) {
                        // Refresh stays off while the toast shows, so a reload can't replace the
                        // locked list before the unlock step runs.
                        refreshLayout.isEnabled = false
                        toast.visibility = View.VISIBLE
                        toast.show()
                        toast.onRemoveFinished = {
                            toast.visibility = View.GONE
                            refreshLayout.isEnabled = true
                            updateSubscriptions(
                                enabled = true, currentData = data, adapter = this@apply
                            )
                        }
                        // Runs at once to lock the list. For example, tapping an unchecked SMS
                        // item makes it checked and disabled, and disables all the others until
                        // onRemoveFinished enables them again.
                        updateSubscriptions(
                            enabled = false, currentData = data, adapter = this@apply
                        )
                    }
                    viewModel.setSubscribeStatusV1(data)
                } else {
                    viewModel.setSubscribeStatus(data)
                    // Only the item whose type matches the tapped data is replaced. Every other
                    // item keeps its current state.
                    viewModel.updateList(viewModel.subscriptions.map { if (it.type == data.type) data else it })
                    submitList(viewModel.subscriptions)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).getAccountComponent().injectSubscriptionFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers attach. The observer then receives whatever state is
        // current once it attaches.
        viewModel.loadSubscriptions()
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            subscriptionsState.observe(viewLifecycleOwner, ::renderState)
            getError().observe(viewLifecycleOwner, ::showError)
        }
    }

    private fun renderState(state: Result2<List<SubscriptionData>>?) {
        // A Success with an empty list hides the RecyclerView and leaves the adapter's previous
        // items in place.
        if (state == null) return
        binding.progressBar.isVisible = state is Result2.Loading
        if (state is Result2.Loading) binding.recyclerView.isGone = true
        if (state is Result2.Success) {
            val items = state.data
            binding.recyclerView.isGone = items.isEmpty()
            if (items.isNotEmpty()) {
                adapter.submitList(items)
            }
        }
        if (state is Result2.Failure) {
            // The toast appears only when the failure carries a message.
            state.message?.let { ToastUtils.showToast(this, it) }
            binding.recyclerView.isGone = true
        }
    }

    private fun showError(message: String) {
        // The toast always uses the fixed error string resource, and the progress bar is hidden in
        // case a load was in progress.
        ToastUtils.showToast(this, getString(ResourceIds.SUBSCRIPTION_ERROR))
        binding.progressBar.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadSubscriptions()
            // The swipe spinner is cleared straight away, and progressBar then shows the loading
            // state.
            binding.refreshLayout.isRefreshing = false
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateSubscriptions(
        enabled: Boolean, currentData: SubscriptionData, adapter: SubscriptionAdapter
    ) {
        val subs = viewModel.subscriptions
        // While disabled, the tapped item is toggled and every item is locked; enabling unlocks them all
        val newSubs = subs.map {
            if (it.type == currentData.type) {
                // Unlocking keeps the checked value that was set during the locked phase.
                if (enabled) it.copy(enabled = true)
                else it.copy(checked = !it.checked, enabled = false)
            } else {
                it.copy(enabled = enabled)
            }
        }
        viewModel.updateList(newSubs)
        adapter.submitList(newSubs)
    }

    /**
     * Always false for this screen.
     */
    override val loading get() = false

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.get() as T
        }
    }
}
