/*
 * Gson-mapped block that pairs an optional header with an optional body of products, so either
 * part may be null.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class FoundInAnotherCategoryBlockDto(
    @SerializedName("header")
    val header: FoundInAnotherCategoryBlockHeaderDto?,
    @SerializedName("body")
    val body: FoundInAnotherCategoryBlockBodyDto?
)
