/*
 * Shows the wallet's transaction history as a pull-to-refresh list, with the current balance in a
 * footer. Dagger injects the balance holder and the view model provider in onCreate. onViewCreated
 * sets up the list and the refresh gesture, then observes three LiveData streams tied to the view
 * lifecycle. Each state callback switches the list, empty view, progress bar and balance text on
 * or off, and shows any failure message as a toast.
 */
package com.calleria.forefront.account.presentation.wallet.history

import app.wallet.ui.WalletHistoryAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calleria.formatPriceDecimal
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentWalletHistoryBinding
import com.calleria.showToast
import com.calleria.utils.viewModelFromProvider
import com.calleria.wallet.data.ResultHolder
import javax.inject.Inject
import javax.inject.Provider
import app.result2.Result2
import fragment.binding.viewBinding
import wallet2.WalletBalance
import wallet2.WalletHistoryItem

class WalletHistoryFragment : Fragment(R.layout.fragment_wallet_history) {

    /**
     * Shared holder whose LiveData supplies the balance states shown in the footer.
     */
    @Inject
    lateinit var walletBalanceHolder: ResultHolder

    private val binding by viewBinding(FragmentWalletHistoryBinding::bind)

    @Inject
    lateinit var viewModelProvider: Provider<WalletHistoryViewModel>
    /**
     * Created on first access through the injected provider, so it must not be used before
     * onCreate has run injection.
     */
    val viewModel: WalletHistoryViewModel by viewModelFromProvider { viewModelProvider.get() }

    /**
     * Built lazily because requireContext only works once the fragment is attached; the same
     * adapter instance is kept when the view is recreated.
     */
    private val historyAdapter by lazy { createHistoryAdapter() }

    private fun createHistoryAdapter() = WalletHistoryAdapter(requireContext())

    private fun renderHistoryState(state: Result2<List<WalletHistoryItem>>?) {
        if (state == null) return
        // The refresh spinner is on only for Loading, so both Success and Failure stop it.
        binding.refreshLayout.isRefreshing = state is Result2.Loading
        val isLoadingNow = state is Result2.Loading
        if (isLoadingNow) {
            binding.recyclerView.isVisible = false
            binding.emptyList.isVisible = false
        }
        if (state is Result2.Success) {
            binding.recyclerView.isVisible = state.data.isNotEmpty()
            binding.emptyList.isVisible = state.data.isEmpty()
            // An empty success skips submitList, so the adapter keeps the items it held before;
            // only the visibility flags hide them.
            if (state.data.isNotEmpty()) {
                historyAdapter.submitList(state.data)
            }
        }
        // On failure the empty view replaces the list, after a toast if the failure carries a
        // message.
        if (state is Result2.Failure) {
            state.message?.let { showToast(it) }
            binding.recyclerView.isVisible = false
            binding.emptyList.isVisible = true
        }
    }

    private fun renderBalanceState(state: Result2<WalletBalance>?) {
        if (state == null) return
        binding.footer.progressBarBalance.isVisible = state is Result2.Loading

        if (state is Result2.Loading) {
            // isInvisible keeps the text's layout space while the progress bar is showing.
            binding.footer.tvBalance.isInvisible = true
        }

        if (state is Result2.Success) {
            val item = state.data
            binding.footer.tvBalance.isVisible = true
            binding.footer.tvBalance.text = item.balance.formatPriceDecimal(requireContext())
        }

        if (state is Result2.Failure) {
            state.message?.let { showToast(it) }
            // The text is shown again but not changed, so it shows the last formatted balance or
            // the layout's default text.
            binding.footer.tvBalance.isVisible = true
        }
    }

    /**
     * Handles the view model's error stream: it toasts a non-empty message and hides the balance
     * progress bar; a null or empty message only hides the bar.
     */
    private fun showBalanceError(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        binding.footer.progressBarBalance.isVisible = false
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = historyAdapter
        }
        // Pull-to-refresh reloads only the history; the balance comes from the separate holder and
        // is not refreshed here.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadHistory()
        }
    }

    private fun observeViewModel() {
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // binding is not touched without a view.
        walletBalanceHolder.getResultLiveData().observe(viewLifecycleOwner) { state ->
            renderBalanceState(state)
        }
        viewModel.historyState.observe(viewLifecycleOwner, ::renderHistoryState)
        viewModel.getError().observe(viewLifecycleOwner, ::showBalanceError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectWalletHistoryFragment(this)
        // Injection runs before super.onCreate so the injected fields are set before any later
        // lifecycle step uses them; the hosting activity must implement
        // ProfileScreenComponentHolder or the cast throws.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and refresh listener are set before observing, so the list is ready when the
        // first history state arrives.
        setupRecyclerView()
        observeViewModel()
    }
}
