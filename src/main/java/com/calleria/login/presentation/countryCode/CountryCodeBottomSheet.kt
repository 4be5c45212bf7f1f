/*
 * Shows a bottom sheet listing country codes and returns the chosen list index to the caller as a
 * fragment result. Injection in onCreate supplies featureManager, which onViewCreated uses to
 * build the rows. The starting index comes from the navigation arguments and lives in
 * selectedPosition. A row tap updates it and dismisses the sheet, and onDestroyView then publishes
 * whatever selectedPosition holds.
 */
package com.calleria.login.presentation.countryCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.carousel.ItemListAdapter
import app.generated.ColorIds
import app.generated.LayoutIds
import app.generated.MadeDecisionContract
import com.calleria.login.databinding.BottomSheetCountryCodesBinding
import com.calleria.login.di.DaggerLoginComponent
import com.calleria.login.di.LoginScreenDependencies
import com.calleria.login.domain.model.CountryCodes
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.getColorFromResource
import com.calleria.utils.dpToPxInt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.featuretoggle.FeatureManager
import com.google.android.material.divider.MaterialDividerItemDecoration as InsetDividerItemDecoration
import fragment.binding.viewBinding
import javax.inject.Inject
import corelocation.CoreLocationDependencies

class CountryCodeBottomSheet: BottomSheetDialogFragment() {

    private val binding: BottomSheetCountryCodesBinding by viewBinding(BottomSheetCountryCodesBinding::bind)
    /**
     * Seeded from the arguments and sent back as the result, so a sheet closed without a tap
     * returns the index it opened with.
     */
    private var selectedPosition: Int = 0

    override fun getTheme() = MadeDecisionContract.bottomSheetTheme

    @Inject
    lateinit var featureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both dependency sets are looked up from the fragment's dependency lookup and cast.
        // Injection finishes before onViewCreated reads featureManager.
        val loginDependencies = ComponentDependencyLookup.getComponentDependencies(this).get(LoginScreenDependencies::class.java) as LoginScreenDependencies
        val coreLocationDependencies = ComponentDependencyLookup.getComponentDependencies(this).get(CoreLocationDependencies::class.java) as CoreLocationDependencies
        DaggerLoginComponent.factory().create(loginDependencies, coreLocationDependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(LayoutIds.bottomSheetCountryCodes, container, false)

    private val adapter = ItemListAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including the one that follows dismiss. For example, a
        // sheet opened with position 3 where the user taps row 7 returns 7 under country_code_pos.
        // The same sheet swiped away untouched returns 3.
        setFragmentResult(
            "country_code_key",
            bundleOf("country_code_pos" to selectedPosition)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = CountryCodeBottomSheetArgs.fromBundle(requireArguments())
        selectedPosition = args.selectedCountryCodePos
        // Each row receives its list index and is marked selected only when that index equals the
        // incoming position, so at most one row starts selected.
        val countryCodeList = CountryCodes.getCountryCodes(featureManager).mapIndexed { index, item ->
            CountryCodeItem(item, this::onCountryCodeSelected, index == selectedPosition)
        }
        adapter.setItems(countryCodeList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(InsetDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            setDividerInsetStart(16.dpToPxInt())
            setDividerInsetEnd(16.dpToPxInt())
            setDividerThickness(1.dpToPxInt())
            setDividerColor(this@CountryCodeBottomSheet.getColorFromResource(ColorIds.dividerColor))
            setLastItemDecorated(false)
        })
    }

    /**
     * The old row is cleared before the new index is stored, because deselectPrevious reads
     * selectedPosition.
     */
    private fun onCountryCodeSelected(position: Int) {
        deselectPrevious(selectedPosition)
        selectedPosition = position
        dismiss()
    }

    /**
     * The cast holds because every adapter item is built as a CountryCodeItem in onViewCreated.
     * notifyItemChanged rebinds the row so its check icon hides.
     */
    private fun deselectPrevious(position: Int) {
        (adapter.getItem(selectedPosition) as CountryCodeItem).setSelected(false)
        adapter.notifyItemChanged(position)
    }

    companion object
}
