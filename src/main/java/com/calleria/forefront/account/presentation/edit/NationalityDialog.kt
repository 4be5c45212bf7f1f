/*
 * Shows a bottom-sheet picker where the user can filter nationalities by search text and confirm a
 * choice. In onCreate, before super, the dialog is injected from the hosting activity's component.
 * Its view model is built through a saved-state factory seeded with the nationality name from the
 * navigation arguments, and onViewCreated then wires the UI and observes the view model's state.
 * Search text and item taps go to the view model, whose loading, success and failure states drive
 * the progress bar, the list, the select button, the placeholder and an error toast. Confirming
 * sends the selected nationality back as a fragment result and dismisses the dialog, while closing
 * navigates up without setting a result.
 */
package com.calleria.forefront.account.presentation.edit

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ToastUtils
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentNationalityDialogBinding
import com.calleria.store.Nationality
import com.calleria.store.UserStore
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.setElevation as applyElevation
import com.calleria.utils.canScrollUp
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPx
import com.calleria.utils.getColorFromResource
import com.calleria.utils.hideKeyboard
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.divider.MaterialDividerItemDecoration as ListDividerDecoration
import app.ids.ViewIds
import javax.inject.Inject
import app.result2.Result2 as ResultState
import fragment.binding.viewBinding

class NationalityDialog : ConfigurableBottomSheetDialog(LayoutRes.fragmentNationalityDialog, false, false, false) {

    companion object

    @Inject
    lateinit var store: UserStore

    /**
     * Handed to createSavedStateFactory, so it must be injected before viewModel is first read,
     * which onCreate ensures.
     */
    @Inject
    lateinit var viewModelFactory: NationalityViewModelContract

    private val navArgs: NationalityDialogArgs by navArgs()
    /**
     * Created on first access, which reads navArgs and the injected factory, so that access must
     * come after onCreate.
     */
    private val viewModel: NationalityViewModel by viewModels { createViewModelFactory() }
    private val binding by viewBinding(FragmentNationalityDialogBinding::bind)

    /**
     * A single adapter instance is created on first use in initUi, and every later state reuses it
     * through setItems.
     */
    private val countryListAdapter by lazyNone { createCountryListAdapter() }

    private fun createCountryListAdapter(): DelegateAdapter<Nationality> {
        val diffCallback = NationalityDiffCallback()
        // The diff callback lets the differ compute list updates asynchronously, and row taps are
        // routed to onClickNationality.
        return DelegateAdapter(diffCallback, nationalityAdapterDelegate(::onClickNationality))
    }

    private fun onClickNationality(nationality: Nationality) {
        viewModel.selectNationality(nationality)
    }

    private fun onSearchTextChanged(text: CharSequence?) {
        // Null text is ignored, leaving the current filter as it is, while empty text is still
        // passed on.
        text?.let { viewModel.filterNationalities(it) }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "nationalityName" to navArgs.nationalityName
            )
        )

    private fun observeViewModel(binding: FragmentNationalityDialogBinding) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no stale
        // binding is touched.
        viewModel.state.observe(viewLifecycleOwner) { handleViewState(binding, it) }
    }

    private fun handleViewState(
        binding: FragmentNationalityDialogBinding,
        state: ResultState<List<Nationality>>
    ) {
        // Loading only shows the spinner, and the list and placeholder keep whatever visibility
        // they already had.
        if (state is ResultState.Loading) {
            binding.progressBar.isVisible = true
        }

        if (state is ResultState.Success) {
            binding.progressBar.isVisible = false

            // An empty result, such as a search with no match, hides the list and the select
            // button and shows the placeholder instead.
            val isEmpty = state.data.isEmpty()

            binding.countryList.isVisible = !isEmpty
            binding.btnSelect.isVisible = !isEmpty
            binding.placeholderGroup.isVisible = isEmpty

            // Items are set even when empty, so rows from earlier results are cleared.
            countryListAdapter.setItems(state.data)
        }

        if (state is ResultState.Failure) {
            binding.progressBar.isVisible = false
            // A null message and an empty message both fall back to the default error text.
            val error = state.message.orEmpty().ifEmpty { getString(ResourceIds.defaultErrorMessage) }
            ToastUtils.showToast(this, error)
        }
    }

    private fun initUi(binding: FragmentNationalityDialogBinding) {
        binding.closeBtn.setOnSafeClickListener(::onCloseClicked)
        binding.countryList.setOnScrollChangeListener { view, x, y, oX, oY ->
            onScrollChanged(binding, view, x, y, oX, oY)
        }

        binding.searchBar.setOnSearchTextChangedListener(::onSearchTextChanged)
        binding.searchBar.setSearchHint(ResourceIds.nationalitySearchHint)
        binding.searchBar.setArrowVisibility(false)
        binding.searchBar.hideKeyboard()

        with(binding.countryList) {
            adapter = countryListAdapter

            val divider = ListDividerDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                // Half a dp is converted to pixels and truncated, so at density 3 it becomes 1.5,
                // which is stored as 1 px.
                setDividerThickness(.5f.dpToPx().toInt())
                setDividerColor(getColorFromResource(AppColors.divider))
                setLastItemDecorated(false)
            }
            addItemDecoration(divider)
        }

        binding.btnSelect.setOnSafeClickListener(::onSelectClicked)
    }

    /**
     * The view parameter is only there to match the click listener's signature.
     */
    private fun onSelectClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val result = bundleOf(
            "args_nationality" to viewModel.findSelected()
        )
        // The result is set before dismiss so that a listener registered for this key receives it.
        setFragmentResult("nationality_dialog_action", result)

        dismiss()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().navigateUp()
    }

    // Raises the title card while the list is scrolled away from its top.
    private fun onScrollChanged(
        binding: FragmentNationalityDialogBinding,
        view: View,
        x: Int,
        y: Int,
        oX: Int,
        oY: Int
    ) {
        // The title card gets elevation 7 as soon as the list can scroll back up, and 0 once it is
        // at the top.
        val canScrollUp = binding.countryList.canScrollUp()
        binding.titleContainer.applyElevation(if (canScrollUp) 7f else 0f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).getAccountComponent().injectNationalityDialog(this)
        super.onCreate(savedInstanceState)

        // The style is set here, before onCreateDialog builds the dialog, so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.bottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The bottom-sheet container is only looked up once the dialog is shown, so configuration
        // waits for the show listener.
        dialog.setOnShowListener {
            configureBottomSheet(it)
        }

        return dialog
    }

    // Opens the sheet expanded at full height and keeps it from being dragged away.
    private fun configureBottomSheet(dialog: DialogInterface) {
        val bottomSheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(ViewIds.bottomSheet)
            ?: return

        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            (bottomSheet.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // The negative margin extends the sheet past the bottom edge by that dimension, so
                // 16 px becomes -16.
                bottomMargin = -1 * bottomSheet.resources.getDimensionPixelSize(AppDimens.bottomSheetMarginOffset)
                bottomSheet.layoutParams = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is set up before observing, so the adapter is attached before the first state
        // arrives.
        initUi(binding)
        observeViewModel(binding)
    }
}
