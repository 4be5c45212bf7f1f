/*
 * Declares five callbacks for search events: start, query change, clear, item selection and
 * dismissal.
 */
package com.albevo.feature_pre_order_preference.ui.search

interface SearchListener {

    fun onSearchStarted()

    fun onQueryChanged(query: String)
    fun onClearQuery()

    fun onItemSelected(position: Int)

    fun onDismiss()
}
