/*
 * Binds one place result into the item_place layout's title and subtitle.
 */
package items

import android.view.View
import android.widget.TextView
import app.carousel.AdapterItem
import com.calleria.locationAdd.R
import places.PlaceData

/** A place search result in the location screens' result lists. */
class PlaceItem(private val data: PlaceData) : AdapterItem(R.layout.item_place) {

    fun place(): PlaceData = data

    /**
     * Key is the place id, or the data object itself when the id is null.
     */
    override fun getKey(): Any = data.placeId ?: data

    override fun bind(v: View, position: Int, payload: List<Any>?) {
        // A missing structured main text falls back to the description.
        v.findViewById<TextView>(R.id.placeTitle).text = data.structuredFormatting?.mainText ?: data.description
        v.findViewById<TextView>(R.id.placeSubtitle).text = data.structuredFormatting?.secondaryText
    }
}
