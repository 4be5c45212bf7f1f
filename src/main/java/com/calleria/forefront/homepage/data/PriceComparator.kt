package com.calleria.forefront.homepage.data

import app.comparison.BooleanCompare
import app.merchant.Promo

/**
 * Casts both arguments to Promo, so any other element type throws ClassCastException; despite the
 * name it orders by sortOrder.
 */
class PriceComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return BooleanCompare.compareNullable((p0 as Promo).sortOrder, (p1 as Promo).sortOrder)
    }
}
