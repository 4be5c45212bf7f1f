package app.catalog.model

import app.fee.PopularBrand

// body
class CountedList(val items: List<PopularBrand>, val count: Int)
