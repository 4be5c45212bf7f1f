/*
 * Products block combining optional color settings, header and body; Gson leaves each null when
 * its key is absent.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ProductsBlockDto(
    @SerializedName("color_settings") val colorSettings: ColorSettingsDto?,
    @SerializedName("header") val header: ProductsBlockHeaderDto?,
    @SerializedName("body") val body: ProductsBlockBodyDto?,
)
