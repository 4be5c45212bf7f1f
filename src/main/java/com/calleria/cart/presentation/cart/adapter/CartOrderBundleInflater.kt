/*
 * Inflates the given layout with the parent's context and layout params but without attaching it
 * to the parent.
 */
package com.calleria.cart.presentation.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object CartOrderBundleInflater : (ViewGroup, Int) -> View {

    override fun invoke(
        parentView: ViewGroup,
        layout: Int,
    ): View =
        LayoutInflater.from(parentView.context).inflate(layout, parentView, false)
}
