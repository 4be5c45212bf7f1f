/*
 * One selectable option within a ChoiceGroupDto: names in two languages, a price kept as a string,
 * a default flag, an option id string and two image URLs.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class ProductOptionDto (

  @SerializedName("id") val id : Int?,
  @SerializedName("name") val name : String?,
  @SerializedName("name_ar") val nameAr : String?,
  @SerializedName("price") val price : String?,
  @SerializedName("is_default") val isDefault : Boolean?,
  @SerializedName("additional_option_id") val additionalOptionId : String?,
  @SerializedName("image") val image : String?,
  @SerializedName("main_image") val mainImage : String?
)
