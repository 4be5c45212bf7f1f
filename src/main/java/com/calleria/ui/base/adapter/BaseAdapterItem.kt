package com.calleria.ui.base.adapter

import android.view.View
import app.carousel.AdapterItem

/**
 * An [AdapterItem] (the row type of app.carousel.ItemListAdapter) under the member names the
 * homepage rows use: its key is the model identifier and binding renders the row's view.
 */
abstract class BaseAdapterItem(viewType: Int) : AdapterItem(viewType) {

    abstract fun getModelIdentifier(): Any

    abstract fun renderView(view: View, position: Int, payload: List<Any>?)

    override fun getKey(): Any = getModelIdentifier()

    override fun bind(v: View, position: Int, payload: List<Any>?) = renderView(v, position, payload)
}
