/*
 * Gson envelope for a bundle list, with status and message plus a data block holding the bundles,
 * pagination and merchant identifiers. Every field is nullable, so a missing key becomes null
 * rather than failing the parse.
 */
package bundle4

import com.google.gson.annotations.SerializedName

class BundlesResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: BundlesDataDto?
) { 
    class BundlesDataDto(
        @SerializedName("bundles") val bundles: List<BundleDto>?,
        @SerializedName("pagination") val pagination: PaginationDto?,
        @SerializedName("merchant_id") val merchantId: Int?,
        @SerializedName("merchant_english_name") val merchantEnglishName: String?,
        @SerializedName("brand_id") val brandId: String?
    )
    
    /**
     * Offset-based paging values exactly as sent by the server.
     */
    class PaginationDto(
        @SerializedName("total") val total: Int?,
        @SerializedName("page_offset") val pageOffset: Int?,
        @SerializedName("page_size") val pageSize: Int?
    )
}
