/*
 * Abstract layout that combines a map with a delivery-time display. Subclasses supply the map
 * view, the ETA widgets and the language flag, while this class keeps track of named markers and
 * formats the scheduled time. showMarker replaces any marker with the same name, records its
 * location in markerLocations and then calls fitMarkerBounds. fitMarkerBounds moves the camera to
 * cover every recorded location once the map view has a nonzero size. setDeliveryTime builds a
 * localized "day, time" string and passes it to the subclass through setDeliveryETA.
 * resetDeliverySchedule restores the plain title text.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import buildVariantViews.FlavorMapView
import com.calleria.ClipboardHelper
import com.calleria.core.merchant.MerchantStrings
import com.calleria.showCustomToast
import com.calleria.utils.dpToPxInt
import com.calleria.utils.normalizeText
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StringIds
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import map.MarkerWrapper
import maps.addMarker
import maps.moveCameraToBounds

abstract class DeliveryMapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val mapView: FlavorMapView?
    abstract var allowedToScheduleOrder: Boolean

    abstract var deliveryETATitle: String

    abstract fun setArabic(isArabic: Boolean)
    abstract fun isArabic(): Boolean
    abstract fun setDefaultSelectedTab(deliveryType: DeliveryType)
    abstract fun setScheduledOrder(isScheduledOrder: Boolean)
    abstract fun setDeliveryETA(eta: String)
    abstract fun setMapClickListener(onClick: () -> Unit)
    abstract fun setDeliveryETAClickListener(onClick: () -> Unit)
    abstract fun setDeliveryAddressClickListener(onClick: () -> Unit)


    /**
     * Holds one location per shown name, and fitMarkerBounds fits the camera to all of them, so it
     * must stay in step with locationsByName.
     */
    protected val markerLocations = mutableListOf<Location>()
    /**
     * Gets an entry only when addMarker returned a marker, and is used to remove the previous
     * marker when a name is reused.
     */
    private val markersByName = hashMapOf<String, MarkerWrapper>()
    private val locationsByName = hashMapOf<String, Location>()

    /**
     * Showing a marker under a name already in use replaces the old marker, and its old location is
     * dropped from markerLocations, so the bounds no longer cover it.
     */
    fun showMarker(name: String, location: Location, resId: Int) {
        // All updates run inside the map-ready callback, so nothing happens while mapView is null,
        // and the lists change only once the map is available.
        mapView?.getMapAsync { googleMap ->
            markersByName[name]?.remove()
            googleMap.uiSettings.isMapToolbarEnabled = false

            val marker = googleMap.addMarker(name, location, resId)

            // When addMarker returns null, the old marker has still been removed and no wrapper is
            // stored, but the location below is still recorded and counted in the bounds.
            if (marker != null) {
                markersByName[name] = MarkerWrapper(marker)
            }
            // put returns the location previously stored under this name, which is then taken out
            // of the list; showing "shop" twice therefore leaves a single entry for it.
            locationsByName.put(name, location)?.let { markerLocations.remove(it) }
            markerLocations.add(location)
            fitMarkerBounds()
        }
    }

    fun View.copyToClipboard(copyValue: String) {
        ClipboardHelper.copyToClipboard(this.context, copyValue, copyValue)

        // The custom toast is shown only up to API 32, because from Android 13 the system displays
        // its own clipboard confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            this.context?.let { context ->
                Toast(context).showCustomToast(
                    context = context,
                    text = this.context.getString(MerchantStrings.copied_to_clipboard),
                    iconRes = DrawableRes.ic_copy
                )
            }
        }
    }

    /**
     * Clears the scheduled flag first, then puts the ETA text back to the subclass's title.
     */
    fun resetDeliverySchedule() {
        setScheduledOrder(false)
        setDeliveryETA(deliveryETATitle)
    }

    fun setDeliveryTime(date: LocalDate, time: LocalTime) {
        // The locale decides both the month abbreviation and the AM/PM marker in the strings
        // below.
        val locale: Locale = if (isArabic()) Locale("ar") else Locale("en")
        val today = LocalDate.now()

        // Compares full dates, so only today and the next calendar day count as today or
        // tomorrow.
        val formattedDate = if (today == date) { "" }
        else if (today.plusDays(1) == date) { resources.getString(StringIds.tomorrow) }
        else {
            // For example, 5 March in English gives "5 Mar", which is then placed into
            // scheduled_date_format; Arabic uses the day and month text as it is.
            val dateMonth = "${date.dayOfMonth} ${date.format(DateTimeFormatter.ofPattern("MMM", locale))}"
            if (!isArabic()) {
                String.format(context.getString(MerchantStrings.scheduled_date_format), dateMonth)
            } else { dateMonth }
        }

        // A time of 21:30 in English formats as "9:30 PM" before normalizeText is applied.
        val formattedTime = time.format(DateTimeFormatter.ofPattern("h:mm a", locale)).normalizeText()
        // An empty formattedDate means the date is today, so the today string is used; today at
        // 21:30 becomes delivery_eta_format(today, "9:30 PM").
        val scheduledFor = formattedDate.ifEmpty { context.getString(MerchantStrings.today) }
        val etaValue = String.format(context.getString(MerchantStrings.delivery_eta_format), scheduledFor, formattedTime)

        setDeliveryETA(etaValue)
    }

    fun fitMarkerBounds() {
        // With no locations recorded, the camera is left where it is.
        if (markerLocations.isEmpty()) return
        mapView?.getMapAsync { googleMap ->
            if ((mapView?.measuredHeight ?: 0) <= 0 || (mapView?.measuredWidth ?: 0) <= 0) {
                return@getMapAsync
            } else {
                // The 30 dp padding is converted to pixels to keep markers away from the map
                // edges.
                googleMap.moveCameraToBounds(markerLocations, dpToPxInt(30))
            }
        }
    }

    companion object {
        const val MAX_MARKERS = 8
    }
}
