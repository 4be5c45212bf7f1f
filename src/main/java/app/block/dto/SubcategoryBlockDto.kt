/*
 * Gson-mapped subcategory block that combines a nullable header with a nullable product body.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class SubcategoryBlockDto(
    @SerializedName("header")
    val header: SubcategoryBlockHeaderDto?,
    @SerializedName("body")
    val body: SubcategoryBlockBodyDto?
)
