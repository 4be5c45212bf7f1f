package app.catalog.model

// header
internal class TitledCount(val title: String, val count: Int)
