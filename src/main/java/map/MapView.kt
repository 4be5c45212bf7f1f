package map

import android.content.Context
import android.util.AttributeSet

/**
 * The map view of the address screens' layouts: the maps library's MapView under the name the
 * bindings import (inflated from XML, so it takes the layout's attributes).
 */
class MapView(context: Context, attrs: AttributeSet) : com.google.android.gms.maps.MapView(context, attrs)
