/*
 * Maps a view to its FragmentSelectLocationV1Binding through the generated bind, which expects a
 * view inflated from that layout.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.view.View
import com.calleria.locationAdd.databinding.FragmentSelectLocationV1Binding

object SelectLocationBinder : (View) -> FragmentSelectLocationV1Binding {
    override fun invoke(view: View): FragmentSelectLocationV1Binding = FragmentSelectLocationV1Binding.bind(view)
}
