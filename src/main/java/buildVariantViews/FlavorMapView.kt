package buildVariantViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/**
 * The build flavour's map view: the Google map view the delivery blocks host (the caller drives
 * its lifecycle: onCreate, onStart, onResume, ... onDestroy, and asks for the map with getMapAsync).
 */
class FlavorMapView : MapView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
