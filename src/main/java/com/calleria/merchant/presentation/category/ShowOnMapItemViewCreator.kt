/*
 * Inflates the given layout with the parent's context; attachToRoot is false, so the parent only
 * supplies layout params.
 */
package com.calleria.merchant.presentation.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ShowOnMapItemViewCreator : (ViewGroup, Int) -> View {

    override fun invoke(parent: ViewGroup, layoutRes: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
}
