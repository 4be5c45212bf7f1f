/*
 * Mutable holder for an ItemListAdapter, null until one is set.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import app.carousel.ItemListAdapter

class ViewStateHolder {
    var value: ItemListAdapter? = null
}
