/*
 * Shows a bottom-sheet picker with a grid of months and a list of years, both fed by
 * MonthSelectionViewModel LiveData. onViewCreated seeds the view model with the launcher
 * navigation argument before it observes either list. A year tap goes back to the view model, and
 * each new list it emits re-renders the views. A month tap stores a MonthSelectionResult under the
 * "month_selection" key and then pops the dialog off the navigation back stack.
 */
package com.calleria.ui.screen.month_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import com.calleria.ui.R
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.ui.databinding.FragmentMonthSelectionBinding
import app.databinding.TextViewBinding
import com.calleria.ui.screen.month_selection.MonthSelectionViewModel.MonthItem
import com.calleria.ui.screen.month_selection.MonthSelectionViewModel.YearValue
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.setResult
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import fragment.binding.viewBinding
import java.time.format.TextStyle
import java.util.Locale

class MonthSelectionDialog : BaseBottomSheetDialog() {
    private val binding by viewBinding(FragmentMonthSelectionBinding::bind)
    private val viewModel: MonthSelectionViewModel by viewModels()
    private val navArgs: MonthSelectionDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.fragment_month_selection,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands over the launcher's year and month before months or years is observed.
        viewModel.initialize(navArgs.launcher)

        val layoutInflater = LayoutInflater.from(requireContext())

        viewModel.months.observe(viewLifecycleOwner) { months ->
            renderMonths(layoutInflater, months)
        }

        // Created once per view; the async differ uses YearDiffCallback to work out list changes
        // off the main thread.
        val yearListAdapter = AsyncListDifferDelegationAdapter(
            YearDiffCallback(),
            createYearDelegate(viewModel::onYearSelected),
        )

        binding.recyclerView.adapter = yearListAdapter

        viewModel.years.observe(viewLifecycleOwner) { list ->
            submitYears(yearListAdapter, list)
        }
    }

    private fun renderMonths(layoutInflater: LayoutInflater, months: List<MonthItem>) {
        // Each emission rebuilds the grid from scratch, so the grid ends up with exactly one child
        // per month.
        binding.gridLayout.removeAllViews()

        for (monthItem in months) {
            // attachToParent is true, so each inflated cell is added to the grid at once.
            val monthItemBinding = TextViewBinding.inflate(layoutInflater, binding.gridLayout, true)
            bindMonthView(monthItemBinding, monthItem)
        }
    }

    private fun bindMonthView(monthItemBinding: TextViewBinding, monthItem: MonthItem) = with(monthItemBinding) {
        // Only the language of the first configured locale is used, so regional variants are
        // dropped; with English, TextStyle.SHORT gives names like "Jan".
        val locale = resources.configuration.locales[0]
        root.text = monthItem.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.forLanguageTag(locale.language))
        root.isActivated = monthItem.isSelected
        root.isEnabled = !monthItem.isDisabled
        root.setOnSafeClickListener { view -> onMonthClicked(monthItem, view) }
    }

    private fun onMonthClicked(monthItem: MonthItem, view: View) {
        // The values come from the item's YearMonth, so 2024-03 yields MonthSelectionResult(2024,
        // 3), with the month counted from 1.
        setResult(
            "month_selection",
            MonthSelectionResult(monthItem.yearMonth.year, monthItem.yearMonth.monthValue),
        )
        // Runs after the result is set, so the result exists before the dialog leaves the back
        // stack.
        findNavController().popBackStack()
    }

    private fun formatNumber(value: Int): String {
        val locale = resources.configuration.locales[0]
        // The language-only locale can give native digits, and "%d" adds no grouping, so 2024
        // never becomes "2,024".
        return "%d".format(Locale.forLanguageTag(locale.language), value)
    }

    private fun submitYears(adapter: AsyncListDifferDelegationAdapter<YearValue>, yearValues: List<YearValue>) {
        adapter.items = yearValues
    }

    private fun createYearDelegate(onClick: (yearValue: YearValue) -> Unit): AdapterDelegate<List<YearValue>> =
        adapterDelegate<YearValue, YearValue>(R.layout.item_year) {
            setupYearHolder(onClick, this)
        }

    private fun setupYearHolder(onClick: (yearValue: YearValue) -> Unit, holder: AdapterDelegateViewHolder<YearValue>) {
        // The root of item_year must be a TextView, or this cast throws when a holder is created.
        val text = holder.itemView as TextView
        // bind runs on every rebind, so recycled holders get fresh text, click listener and
        // colour.
        holder.bind { bindYearItem(text, holder, onClick) }
    }

    private fun bindYearItem(
        text: TextView,
        holder: AdapterDelegateViewHolder<YearValue>,
        onClick: (yearValue: YearValue) -> Unit,
    ) {
        text.text = formatNumber(holder.item.year)
        text.setOnSafeClickListener { view -> onYearItemClicked(onClick, holder, view) }
        text.setTextColor(
            holder.getColor(
                if (holder.item.isSelected) R.color.selected_color else R.color.default_color,
            ),
        )
    }

    private fun onYearItemClicked(onClick: (yearValue: YearValue) -> Unit, holder: AdapterDelegateViewHolder<YearValue>, view: View) =
        onClick(holder.item)

    class YearDiffCallback : DiffUtil.ItemCallback<YearValue>() {
        // Identity is the year alone, so a year whose selection flips is updated in place rather
        // than removed and reinserted.
        override fun areItemsTheSame(oldItem: YearValue, newItem: YearValue): Boolean = oldItem.year == newItem.year

        override fun areContentsTheSame(oldItem: YearValue, newItem: YearValue): Boolean = oldItem == newItem
    }
}
