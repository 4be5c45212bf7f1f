/*
 * Gson fills the nullable item and page ids from id and page_id.
 */
package app.paging

import com.google.gson.annotations.SerializedName

class PageRef (
    @SerializedName("id") private val itemId: Int?,
    @SerializedName("page_id") private val pageId: Int?
)
