package app.paging

import serialization.FieldName

/**
 * Field names in the serialized form are "id" and "page_id"; both values may be null.
 */
class PageRef (
    @FieldName("id") private val itemId: Int?,
    @FieldName("page_id") private val pageId: Int?
)
