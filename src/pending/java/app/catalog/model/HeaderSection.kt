package app.catalog.model

/**
 Section widget header only.
 */
internal class HeaderSection(val header: CompositeDelegate) : ShareGroupOrderState
