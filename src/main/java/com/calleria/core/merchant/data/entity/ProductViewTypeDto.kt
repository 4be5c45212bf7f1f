package com.calleria.core.merchant.data.entity

import com.google.gson.annotations.SerializedName

/** Possible Product view type from the BE response. */
enum class ProductViewTypeDto {
  @SerializedName(value = "list") List,
  @SerializedName(value = "view") View,
  @SerializedName(value = "grid") Grid,
  @SerializedName(value = "subCategoryView") SubCategoryView,

  /**
   * Has no serialized name, so no backend value maps to it directly.
   */
  Any
}
