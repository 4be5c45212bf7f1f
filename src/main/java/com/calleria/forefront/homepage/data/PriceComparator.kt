/*
 * Comparator that casts both elements to Promo and orders them by their sortOrder values through
 * BooleanCompare.compareNullable.
 */
package com.calleria.forefront.homepage.data

import app.comparison.BooleanCompare
import app.merchant.Promo

class PriceComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return BooleanCompare.compareNullable((first as Promo).sortOrder, (second as Promo).sortOrder)
    }
}
