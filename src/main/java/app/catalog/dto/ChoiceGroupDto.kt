/*
 * Holds one option group of a product: its name in two languages, mode, min and max values, a
 * ProductOptionDto list and a ChoiceGroupViewType.
 */
package app.catalog.dto

import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.google.gson.annotations.SerializedName

class ChoiceGroupDto(

  @SerializedName("name") val name : String?,
  @SerializedName("name_ar") val nameAr : String?,
  @SerializedName("mode") val mode : Int?,
  @SerializedName("min") val min : Int?,
  @SerializedName("max") val max : Int?,
  @SerializedName("data") val data : List<ProductOptionDto>?,
  @SerializedName("view_type") val viewType: ChoiceGroupViewType?,
  @SerializedName("is_same_image") val isSameImage : Boolean?
)
