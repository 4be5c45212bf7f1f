package app.catalog.model

// header
class TitledCount(val title: String, val count: Int)
