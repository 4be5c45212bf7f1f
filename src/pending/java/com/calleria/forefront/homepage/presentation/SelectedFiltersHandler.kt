/*
 * Passes the chosen filter statuses to the homepage view model's setSelectedFilters unchanged,
 * including an empty list.
 */
package com.calleria.forefront.homepage.presentation

import app.fee.FilterStatus

class SelectedFiltersHandler(
    private val model: HomepageViewModel
) {

    suspend operator fun invoke(filters: List<FilterStatus>) {
        model.setSelectedFilters(filters)
    }
}
