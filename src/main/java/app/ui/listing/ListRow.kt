package app.ui.listing

/**
 * Marks the list rows that carry a title and cell data (ListRowType's item, merchant and subcategory rows).
 */
interface ListRow
