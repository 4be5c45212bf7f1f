/*
 * Shows a bottom sheet built from a DeliveryTimeSpec nav argument: the pickup and delivery times,
 * the two addresses, minutes from now until pickup, and minutes from pickup to delivery. The
 * TimeFormatter is injected in onCreate, and views are filled in onViewCreated once the layout
 * from onCreateView exists. Tapping titleText dismisses the sheet.
 */
package com.calleria.feature_delivery.presentation.deliveryTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ids2.LayoutRes
import app.ids2.StringIds
import app.ids2.StyleIds
import app.time2.TimeFormatter
import databinding.FragmentDeliveryTimeBottomSheetBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.QatarZoneHolder
import fragment.binding.viewBinding
import java.time.LocalDateTime
import javax.inject.Inject

class DeliveryTimeBottomSheet : BaseBottomSheetDialog() {
    private val binding by viewBinding (FragmentDeliveryTimeBottomSheetBinding::bind)
    private val args: DeliveryTimeBottomSheetArgs by navArgs()

    @Inject
    lateinit var deliveryTimeHelper: TimeFormatter

    /**
     * Read from the nav arguments on each access instead of being cached.
     */
    private val spec: DeliveryTimeSpec
        get() = args.spec

    override fun getTheme() = StyleIds.buttonStyle

    /**
     * Injection runs before super.onCreate, so deliveryTimeHelper is assigned before later
     * lifecycle steps read it; the cast throws unless the host activity implements
     * DeliveryFlowComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectDeliveryTime(this)

        super.onCreate(savedInstanceState)

        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        LayoutRes.deliveryTimeBottomSheet, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // noteText shows the formatted pickup time and amountText the pickup address; statusText
        // and priceText show the delivery time and the dropoff address.
        binding.noteText.text = getString(
            StringIds.pickupTimeLabel, deliveryTimeHelper.formatTime(spec.pickupTime)
        )
        binding.amountText.text = spec.pickupLocation.address
        binding.statusText.text = getString(
            StringIds.deliveryTimeLabel, deliveryTimeHelper.formatTime(spec.deliveryTime)
        )
        binding.priceText.text = spec.dropoffLocation.address

        // LocalDateTime carries no zone, so now is taken in the zone from QatarZoneHolder before
        // it is compared with the spec's pickup time.
        val now = LocalDateTime.now(QatarZoneHolder.getZoneId())
        val minutesToPickup = deliveryTimeHelper.minutesBetween(now, spec.pickupTime)
        binding.footerText.text =  getString(StringIds.minutesFormat, minutesToPickup)

        val minutesPickupToDelivery = deliveryTimeHelper.minutesBetween(spec.pickupTime, spec.deliveryTime)
        binding.detailText.text = getString(StringIds.minutesFormat, minutesPickupToDelivery)

        // titleText acts as the close control.
        binding.titleText.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
