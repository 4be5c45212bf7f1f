/*
 * Gson maps this class to a JSON object with one language key.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class LanguageDto(
   @SerializedName(value = "language")
   private val language: String
)
