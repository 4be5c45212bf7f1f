/*
 * Holds a list of subcategories and exposes it unchanged as subcategories.
 */
package com.calleria.forefront.homepage.presentation.delegate

import com.calleria.merchant.domain.entity.Subcategory

class SubcategoryList(categories: List<Subcategory>) {
    val subcategories = categories
}
