/*
 * One place prediction with description, formatting and id, each possibly null.
 */
package places

data class PlaceData(val description: String?,
                     val structuredFormatting: StructuredFormatting?,
                     val placeId: String?)
