package com.calleria.core.merchant.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Possible ChoiceGroup view type from the BE response.
 */
enum class ChoiceGroupViewType {

  /**
   * The backend sends these as numeric strings; "0", "1" and "2" map to the constants in
   * declaration order.
   */
  @SerializedName(value = "0")
  ListView,

  @SerializedName(value = "1")
  ImageView,

  @SerializedName(value = "2")
  PillView;
}
