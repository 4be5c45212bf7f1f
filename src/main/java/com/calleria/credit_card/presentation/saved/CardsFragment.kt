/*
 * Shows the user's saved credit cards and lets them add, open, pick or delete one. Dagger injects
 * a CardsViewModel provider in onCreate, and ViewModelFactory turns it into the view model.
 * onViewCreated then subscribes to the card list, message and error streams and wires the list,
 * swipe refresh, add button and toolbar. A tap either opens the add-card screen or, in select
 * mode, returns the card through a fragment result. A delete asks for confirmation, tells the view
 * model and drops the row locally, and a SAVED_CARD_DATA result reloads the list.
 */
package com.calleria.credit_card.presentation.saved

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.calleria.createActivityDialogForFragment
import com.calleria.credit_card.R
import com.calleria.credit_card.databinding.FragmentCardsBinding
import com.calleria.credit_card.di.CreditCardDependencies
import com.calleria.credit_card.di.DaggerCreditCardComponent
import com.calleria.credit_card.presentation.saved.adapters.CardsAdapter
import com.calleria.showSuccessToast
import com.calleria.showToast
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.dpToPxInt
import com.calleria.utils.safeNavigate
import com.calleria.utils.setOnSafeClickListener
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.CreditCardSpec
import decoration.SpaceItemDecoration
import javax.inject.Inject
import javax.inject.Provider
import app.result2.Result2 as Result
import fragment.binding.viewBinding

class CardsFragment : BaseFragment(R.layout.fragment_cards) {

    @Inject
    lateinit var viewModelProvider: Provider<CardsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelProvider is set before anything
        // resolves the lazy viewModel, whose factory reads that field; the cast throws if the
        // lookup returns another type.
        DaggerCreditCardComponent.factory()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)
                    .get(CreditCardDependencies::class.java) as CreditCardDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
    }

    /**
     * The factory only reads viewModelProvider when viewModels first creates the model, so
     * building it during construction, before injection, touches no lateinit field.
     */
    private val viewModelFactory = ViewModelFactory(this)
    private val viewModelFactoryProvider = ViewModelFactoryProvider(viewModelFactory)
    private val viewModel: CardsViewModel by viewModels(factoryProducer = viewModelFactoryProvider)
    private val navArgs: CardsFragmentArgs by navArgs()
    private val binding: FragmentCardsBinding by viewBinding(FragmentCardsBinding::bind)
    /**
     * Built on first use because it needs requireContext(); lazy keeps one adapter for the
     * fragment's life, reused when the view is recreated.
     */
    private val adapter by lazy(::createAdapter)
    private var showsBackButton: Boolean = false

    fun showsBackButton() = showsBackButton

    private fun createAdapter(): CardsAdapter = CardsAdapter(requireContext()).apply {
        onCardClick = this@CardsFragment::onCardClick
        onDeleteClick = this@CardsFragment::onCardLongClick
    }

    // Cards that still need verification or have no token open the add-card screen;
    // otherwise, in select mode, the card is returned to the caller.
    private fun onCardClick(creditCard: CreditCard) {
        if (creditCard.isNeedVerification || creditCard.authenticationToken == null) {
            val spec = CreditCardSpec(false, creditCard, true)
            findNavController().safeNavigate(AddCardDirections.actionToAddCard(spec))
        }
        else if (navArgs.spec.isSelectCardMode) {
            // The caller reads the card under KEY_DATA, and bundleOf needs CreditCard to be a type
            // a Bundle can hold; a verified card with a token tapped outside select mode does
            // nothing.
            setFragmentResult(SELECTED_CARD_DATA, bundleOf("KEY_DATA" to creditCard))
            findNavController().navigateUp()
        }
    }

    private fun onCardLongClick(creditCard: CreditCard, position: Int) {
        showDeleteCardDialog(creditCard, position)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again by the next onViewCreated.
        viewModel.cardsLiveData.observe(viewLifecycleOwner, ::renderCardsState)
        viewModel.messageLiveData.observe(viewLifecycleOwner, ::handleCardsEvent)
        viewModel.getError().observe(viewLifecycleOwner, ::showErrorToast)

        // Another screen posting SAVED_CARD_DATA makes the list reload; the bundle itself is not
        // read.
        setFragmentResultListener(SAVED_CARD_DATA, ::onSavedCardResult)
    }

    private fun onSavedCardResult(requestKey: String, bundle: Bundle) {
        viewModel.getCreditCards()
    }

    private fun showErrorToast(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        // The progress bar is shown only for Loading, so an error hides it here.
        binding.progressBar.isVisible = false
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(SpaceItemDecoration(LinearLayoutManager.VERTICAL, 16.dpToPxInt()))
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = this@CardsFragment.adapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)

        binding.btnAddCard.setOnSafeClickListener(::onAddCardClick)

        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)
    }

    private fun onRefresh() {
        viewModel.getCreditCards()
        // The swipe spinner is cleared at once; load progress is shown by progressBar when a
        // Loading state arrives.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onAddCardClick(view: View) {
        // A null spec opens the screen for a new card, unlike onCardClick, which passes the tapped
        // card.
        findNavController().safeNavigate(AddCardDirections.actionToAddCard(null))
    }

    private fun onNavigateUpClick(view: View) {
        findNavController().navigateUp()
    }

    private fun renderCardsState(state: Result<List<CreditCard>>?) {
        state ?: return
        // Loading shows only the progress bar and hides both the list and the empty view.
        binding.progressBar.isVisible = state is Result.Loading
        if (state is Result.Loading) {
            binding.recyclerView.isVisible = false
            binding.emptyList.isVisible = false
        }
        if (state is Result.Success) {
            val cards = state.data
            // With zero cards the list is gone and the empty view shown, and nothing is submitted,
            // so the adapter keeps its old rows while hidden; with three cards the list shows
            // them.
            binding.recyclerView.isGone = cards.isEmpty()
            binding.emptyList.isVisible = cards.isEmpty()
            if (cards.isNotEmpty()) adapter.submitList(cards)
        }
        if (state is Result.Failure) {
            // A failure shows its message, if any, and the empty view instead of the list.
            state.message?.let { showToast(it) }
            binding.recyclerView.isVisible = false
            binding.emptyList.isVisible = true
        }
    }

    private fun handleCardsEvent(state: Result<String>?){
        state ?: return
        if (state is Result.Success) showSuccessToast(state.data)
        if (state is Result.Failure) {
            state.message?.let { showToast(it) }
        }
        // Clearing the value stops the same message being toasted again when the view is recreated
        // and re-observes; the resulting null emission is dropped by the check above.
        viewModel.messageLiveData.value = null
    }

    private fun showDeleteCardDialog(creditCard: CreditCard, position: Int) {
        createActivityDialogForFragment(
            title = getString(R.string.delete_card_title),
            yesClick = { dialog: Dialog ->
                deleteCard(creditCard, position)
                dialog.dismiss()
            },
            noClick = { it.dismiss() },
            yesButtonText = getString(R.string.action_delete),
            noButtonText = getString(R.string.dialog_close)
        ).show()
    }

    private fun deleteCard(card: CreditCard, position: Int) {
        // The row is removed locally right away instead of waiting for a reload; position must
        // index adapter.currentList or removeAt throws.
        viewModel.deleteCard(card)

        val newList: MutableList<CreditCard> = adapter.currentList.toMutableList()
        newList.removeAt(position)
        adapter.submitList(newList)
    }

    companion object {
        /**
         * SAVED_CARD_DATA is listened for here, while SELECTED_CARD_DATA is posted to the screen
         * that opened this one in select mode.
         */
        const val SAVED_CARD_DATA = "SAVED_CARD_DATA"
        const val SELECTED_CARD_DATA = "SELECTED_CARD_DATA"
    }
}
