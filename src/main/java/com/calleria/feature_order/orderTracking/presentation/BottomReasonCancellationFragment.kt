/*
 * Shows a bottom sheet that cannot be cancelled, where the user ticks order-cancellation reasons
 * from a fixed list of string resources. onCreate injects the analytics sender and builds one
 * LocalizedToggle per reason; setupOptions builds the list items around those same objects. Both
 * the confirm button state and the analytics report read enabled back from options. Confirm
 * navigates on, and every dismissal sends the order id with the ticked reasons' English texts as a
 * silent analytics event.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GridSpacingDecoration
import app.carousel.ItemListAdapter
import app.toggle.LocalizedToggle
import app.toggle.LocalizedToggleItem
import analyticsevents.CancellationReasonsEvent
import com.calleria.feature_order.R
import com.calleria.feature_order.databinding.FragmentBottomReasonCancellationBinding
import app.cart.di2.CartDependencies
import com.calleria.feature_order.orderTracking.di.DaggerBottomReasonCancellationComponent
import com.calleria.utils.dpToPxInt
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.getLocalizedString
import com.calleria.utils.navigateToDirectionsSafely
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.AnalyticsSender
import fragment.binding.viewBinding
import java.util.Locale
import javax.inject.Inject

class BottomReasonCancellationFragment : BottomSheetDialogFragment() {

    private val reasonIds = listOf(
        R.string.cancellation_reason_1,
        R.string.cancellation_reason_2,
        R.string.cancellation_reason_3,
        R.string.cancellation_reason_4,
        R.string.cancellation_reason_5,
        R.string.cancellation_reason_6,
        R.string.cancellation_reason_7,
        R.string.cancellation_reason_8,
        R.string.cancellation_reason_9,
        R.string.cancellation_reason_10,
        R.string.cancellation_reason_11
    )

    private val binding by viewBinding(FragmentBottomReasonCancellationBinding::bind)
    private val args by navArgs<BottomReasonCancellationFragmentArgs>()

    private lateinit var options: List<LocalizedToggle>

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsSender is set before any later
        // lifecycle step uses it. The lookup result is cast to CartDependencies, so a missing or
        // wrong entry throws here.
        DaggerBottomReasonCancellationComponent.builder()
            .createComponent(findComponentDependencies(this)[CartDependencies::class.java] as CartDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
        // With this off, touching outside the sheet or pressing back does not close it.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        // Each resource is resolved twice: once forced to English for analytics, once in the
        // activity's current locale for display. The list is built in onCreate rather than with
        // the view, so the same objects outlive a recreated view of this fragment instance.
        options = reasonIds.map {
            val textEnglish = requireActivity().getLocalizedString(Locale.ENGLISH, it)
            val textArabic = requireActivity().getString(it)
            LocalizedToggle(
                textEnglish = textEnglish,
                textLocale = textArabic
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bottom_reason_cancellation, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including after confirming. The filter keeps reasonIds
        // order: if reasons 2 and 5 are ticked, the list holds their two English texts in that
        // order. If nothing is ticked, the list is empty.
        analyticsSender.trackSilentEvent(CancellationReasonsEvent(
            orderId = args.orderId,
            cancellationReasons = options.filter { it.enabled }.map { it.textEnglish }.toList()
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOptions()
    }

    private fun setupOptions() {
        val adapter = ItemListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.isNestedScrollingEnabled = false
        // The 12 dp gap is converted to pixels for the screen density, for example 36 px at
        // density 3.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                orientation = RecyclerView.VERTICAL,
                spacing = dpToPxInt(12)
            )
        )
        // Each item's callback re-checks all options, so the button follows every toggle change.
        adapter.replaceItems(
            options.map { LocalizedToggleItem(it) { updateConfirmButton() } }
        )
        // The button starts disabled. Only updateConfirmButton, triggered by a row change, turns
        // it on.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener(::onConfirmClicked)
    }

    /**
     * This sends no analytics itself. The chosen reasons are reported only from onDismiss.
     */
    private fun onConfirmClicked(view: View) {
        navigateToDirectionsSafely(
            navController = findNavController(),
            directions = OrderTrackingDirections2.reasonCancellationAction()
        )
    }

    /**
     * The button is enabled while at least one reason is ticked. Unticking the last one disables
     * it again.
     */
    private fun updateConfirmButton() {
        binding.actionButton.isEnabled = options.any { it.enabled }
    }
}
