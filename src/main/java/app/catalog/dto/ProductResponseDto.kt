/*
 * Success flag plus one nullable ProductDto under the data key.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class ProductResponseDto (
  @SerializedName("success") val success: Boolean?,
  @SerializedName("data") val data: ProductDto?
)
