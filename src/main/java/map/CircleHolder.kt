/*
 * Keeps a map circle so it can be removed later.
 */
package map

import com.google.android.gms.maps.model.Circle

internal class CircleHolder(val circle: Circle) {
    fun remove() {
        circle.remove()
    }
}
