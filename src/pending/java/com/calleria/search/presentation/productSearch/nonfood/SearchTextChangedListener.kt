package com.calleria.search.presentation.productSearch.nonfood

/**
 * Forwards search text changes to the fragment.
 */
internal class SearchTextChangedListener(
    private val fragment: CommerceProductSearchFragment
) : (CharSequence?) -> Unit {
    
    /**
     * Null text is forwarded as is, so the fragment must handle it.
     */
    override fun invoke(text: CharSequence?) {
        fragment.onSearchTextChanged(text)
    }
}
