/*
 * Shows the user's saved credit cards and lets them open, pick, delete or add a card. In onCreate,
 * Dagger injects a CardsViewModel provider, and the viewModels delegate gets its instance through
 * ViewModelFactory, so injection has to happen before the view model is first used. Observers on
 * cardsState, deleteStatus and message2 switch the progress bar, list and empty view and show
 * toasts. Fragment results link this screen to others: a SAVED_CARD_DATA result reloads the cards,
 * and in select mode a tapped card is sent back as SELECTED_CARD_DATA.
 */
package com.albevo.core.credit_card.presentation.saved

import com.calleria.albevo.R.string as Lang
import resources.Layouts
import app.carousel.SpacingItemDecoration
import app.result2.Result2
import com.calleria.showError as showErrorToast
import com.calleria.showSuccessToast
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.dpToPxInt
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.albevo.core.credit_card.databinding.FragmentCardsBinding
import com.albevo.core.credit_card.di.CreditCardDependencies
import com.albevo.core.credit_card.di.DaggerCreditCardComponent
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.CreditCardSpec
import com.albevo.core.credit_card.presentation.saved.adapter.CardsAdapter
import fragment.binding.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CardsFragment : BaseFragment(Layouts.fragment_credit_cards) {

    /**
     * Set by injectCardsFragment in onCreate and read by ViewModelFactory when the view model is
     * first created.
     */
    @Inject
    internal lateinit var viewModelProvider: Provider<CardsViewModel>

    override val loading: Boolean
        get() = _loading

    private var _loading: Boolean = false

    /**
     * The delegate creates the view model on first access, using ViewModelFactory and therefore
     * viewModelProvider, so that first access must come after injection.
     */
    private val viewModel: CardsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(ViewModelFactory(this)))
    private val navArgs by navArgs<CardsFragmentArgs>()

    private val binding by viewBinding(FragmentCardsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the provider field is already set for every
        // later lifecycle step that reaches the view model.
        DaggerCreditCardComponent.builder()
            .create(findComponentDependencies()[CreditCardDependencies::class.java] as CreditCardDependencies)
            .injectCardsFragment(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * A card with a token that needs no verification is returned to the caller only in select
     * mode; outside select mode, tapping such a card does nothing.
     */
    private fun createAdapter(): CardsAdapter {
        return CardsAdapter(requireContext()).apply {
            onCardClick = {
                // Cards without a token or still awaiting verification are reopened in the add-card screen
                if (it.authenticationToken == null || it.isNeedVerification) {
                    findNavController().navigateSafe(CardsFragmentDirections.actionToAddCard(CreditCardSpec(false, it, true)))
                } else {
                    if (navArgs.spec.isSelectCardMode) {
                        // bundleOf only accepts types a Bundle can hold, so CreditCard must be
                        // Parcelable or Serializable, or this call throws.
                        setFragmentResult("SELECTED_CARD_DATA", bundleOf("KEY_DATA" to it))
                        findNavController().popBackStack()
                    }
                }
            }
            onDeleteClick = { card, adapterPosition ->
                showDeleteDialog(card, adapterPosition)
            }
        }
    }

    /**
     * After the user confirms, the view model starts the delete and the row is removed at once,
     * without waiting for deleteStatus.
     */
    private fun showDeleteDialog(card: CreditCard, adapterPosition: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(Lang.delete_card_title)
        builder.setNegativeButton(Lang.no) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(Lang.yes) { dialog, _ ->
            dialog.dismiss()
            viewModel.deleteCard(card)
            // currentList is read-only, so it is copied first; with cards A, B, C and
            // adapterPosition 1, the list submitted is A, C.
            val list = adapter.currentList.toMutableList()
            list.removeAt(adapterPosition)
            adapter.submitList(list)
        }
        builder.show()
    }

    /**
     * Lazy, so one adapter serves the fragment instance, and requireContext is only called once
     * the fragment is attached.
     */
    private val adapter: CardsAdapter by lazy {
        createAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }


    private fun observeViewModel() {
        // A null state is ignored. Loading hides both the list and the empty view, Success shows
        // one of them depending on the data, and Failure shows the empty view plus an optional
        // error toast.
        viewModel.cardsState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.progressBar.isVisible = state is Result2.Loading
            if (state is Result2.Loading) {
                binding.recyclerView.isVisible = false
                binding.emptyList.isVisible = false
            }
            if (state is Result2.Success) {
                val data = state.data
                binding.recyclerView.isVisible = data.isNotEmpty()
                binding.emptyList.isVisible = data.isEmpty()
                // An empty result is not submitted, so the adapter keeps its old items, but the
                // RecyclerView stays hidden.
                if (data.isNotEmpty()) adapter.submitList(data)
            }
            if (state is Result2.Failure) {
                state.message?.let { showErrorToast(it) }
                binding.recyclerView.isVisible = false
                binding.emptyList.isVisible = true
            }
        }

        viewModel.deleteStatus.observe(viewLifecycleOwner) { state ->
            state ?: return@observe

            if (state is Result2.Success) showSuccessToast(state.data)
            if (state is Result2.Failure) {
                state.message?.let { showErrorToast(it) }
            }
            // Resetting to null stops a recreated view from showing the same toast again; the null
            // it emits is dropped by the early return above.
            viewModel.deleteStatus.value = null
        }

        viewModel.message2.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            binding.progressBar.isVisible = false
        }

        // Raised when a card is saved on another screen; the bundle is ignored and the whole list
        // is reloaded.
        setFragmentResultListener("SAVED_CARD_DATA") { _, _ ->
            viewModel.getCreditCards()
        }
    }

    private fun setupViews() {
        binding.recyclerView.run {
            addItemDecoration(SpacingItemDecoration(RecyclerView.VERTICAL, dpToPxInt(16)))
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@CardsFragment.adapter
        }
        // The swipe spinner is cleared right away; loading progress then comes from the
        // progressBar driven by cardsState.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getCreditCards()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.btnAddCard.setOnSafeClickListener {
            // A null spec opens the add-card screen for a new card, while a card tap passes that
            // card inside a CreditCardSpec.
            findNavController().navigateSafe(CardsFragmentDirections.actionToAddCard(null))
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    companion object
}
