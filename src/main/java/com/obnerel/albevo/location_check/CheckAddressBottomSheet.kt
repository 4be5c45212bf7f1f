/*
 * Shows a delivery address in a bottom-sheet dialog with a map marker and returns whether the user
 * keeps or changes it. newInstance packs the address and a style flag into the arguments.
 * onViewCreated reads them back, starts the map and fills the status text, and onMapReady later
 * places the marker and camera. Each lifecycle override forwards the matching event to the map,
 * which gets onCreate before getMapAsync. Either button posts a boolean under RESULT_KEY through
 * setFragmentResult and then dismisses the sheet.
 */
package com.obnerel.albevo.location_check

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.store.Address
import com.calleria.utils.setOnSafeClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnerel.albevo.location_check.databinding.FragmentBottomAddressConfirmationBinding
import com.albevo.map.setUpCustomMapStyle
import fragment.binding.viewBinding
import map.addMarker
import map.clear
import map.disableUiControls
import map.moveToLocation
import map.wrap

internal class CheckAddressBottomSheet : BottomSheetDialogFragment() {
    private val binding: FragmentBottomAddressConfirmationBinding by viewBinding(
        FragmentBottomAddressConfirmationBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet can be dismissed by back press or an outside tap, and in that case no fragment
        // result is set.
        isCancelable = true
        setStyle(STYLE_NO_TITLE, LocationCheckStyles.styleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LocationCheckLayouts.layoutId, container, false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the view still exists.
        binding.map.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val address: Address? = arguments?.let {
            // From API 33 the typed getter is used. Older versions use the deprecated one with a
            // safe cast, so a value of the wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(KEY_DELIVERY_ADDRESS, Address::class.java) else
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_DELIVERY_ADDRESS) as? Address
        }

        // A missing flag defaults to false, meaning the plain map style.
        val useStyledMap = arguments?.getBoolean(KEY_USE_STYLED_MAP) ?: false

        binding.map.onCreate(savedInstanceState)
        // The callback captures the address and flag read here, so onMapReady does not read the
        // arguments again.
        binding.map.getMapAsync { onMapReady(useStyledMap, address, it) }

        val statusText = binding.statusText

        // Without an address the status text keeps its layout default and the buttons get no click
        // handlers.
        if (address == null) {
            return
        }

        statusText.text = formatAddress(address)

        binding.changeBtn.setOnSafeClickListener { onChangeClicked(it) }
        binding.confirmBtn.setOnSafeClickListener { onConfirmClicked(it) }
    }

    private fun onMapReady(useStyledMap: Boolean, address: Address?, map: GoogleMap) {
        if (useStyledMap) {
            this@CheckAddressBottomSheet.setUpCustomMapStyle(map.wrap())
        }

        map.disableUiControls()

        // A null address or location leaves the map without a marker or camera move, but styling
        // and the disabled controls still apply.
        val latLng = address?.location ?: return
        // Clears any existing markers first, so the map shows only this address's marker.
        map.clear()
        map.addMarker(
            name = address.address,
            location = latLng,
            iconResId = LocationCheckDrawables.drawableId,
        )
        // The camera target is shifted north of the marker. For example, latitude 52.0 becomes
        // 52.000125, which puts the marker below the centre of the view.
        map.moveToLocation(
            lat = latLng.latitude + LOCATION_X_OFFSET,
            lng = latLng.longitude,
            zoom = MAP_ZOOM,
        )
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        setFragmentResult(
            RESULT_KEY,
            bundleOf(RESULT_KEY_KEEP_ADDRESS to true)
        )
        dismiss()
    }

    private fun onChangeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        setFragmentResult(
            RESULT_KEY,
            bundleOf(RESULT_KEY_KEEP_ADDRESS to false)
        )
        dismiss()
    }

    private fun formatAddress(address: Address): Spanned {
        // The address string is parsed as HTML, so any tags in it render as formatting rather than
        // as text.
        return Html.fromHtml(address.address, Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        private const val MAP_ZOOM = 18.0f

        // Small latitude offset applied to the camera target
        private const val LOCATION_X_OFFSET = 0.000125f

        /**
         * Listeners register for RESULT_KEY and read this boolean from the bundle: true comes from
         * confirm, false from change.
         */
        internal const val RESULT_KEY_KEEP_ADDRESS = "key_keep_address"
        internal const val RESULT_KEY = "check_address_action"
        private const val KEY_USE_STYLED_MAP = "key_use_styled_map"
        private const val KEY_DELIVERY_ADDRESS = "key_delivery_address"

        fun newInstance(
            deliveryAddress: Address,
            useStyledMap: Boolean,
        ) = CheckAddressBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DELIVERY_ADDRESS, deliveryAddress)
                putBoolean(KEY_USE_STYLED_MAP, useStyledMap)
            }
        }
    }
}
