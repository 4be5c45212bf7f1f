/*
 * Inflates a layout resource into a new view, sized for the given parent; one shared stateless
 * instance sits in the companion.
 */
package com.calleria.search.presentation.productSearch.food

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class SearchResultViewCreator : Lambda<View>(2), Function2<ViewGroup, Int, View> {

    override fun invoke(parent: ViewGroup, layoutId: Int): View {
        // Passing false for attachToRoot gives the view the parent's layout params but returns it
        // unattached, so the caller adds it.
        return LayoutInflater
            .from(parent.context)
            .inflate(layoutId, parent, false)
    }

    companion object {
        val INSTANCE = SearchResultViewCreator()
    }
}
