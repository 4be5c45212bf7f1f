/*
 * Product feed block whose items sit under its nullable "body" key.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ProductFeedBlockDto(
    @SerializedName("body") val body: ProductFeedBlockBodyDto?,
)
