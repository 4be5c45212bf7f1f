package app.profile

import json.SerializedName

/**
 * The field is private, so other code cannot read it back.
 */
class LanguageDto(
   @SerializedName(value = "language")
   private val language: String
)
