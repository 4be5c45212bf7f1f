/*
 * Lets callers invoke this object like a suspending function, which fires the view model's
 * search-made event with the given search parameters.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.search.entity.SearchEventData

internal class OnSearchEventFunction(

    private val viewModel: GeneralSearchViewModel

) {

    suspend operator fun invoke(searchParams: SearchEventData.SearchMadeEventData){
        viewModel.fireSearchMadeEvent(searchParams)
    }
}
