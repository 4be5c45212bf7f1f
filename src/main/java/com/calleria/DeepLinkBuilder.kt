package com.calleria

/**
 * Centralized deep link builders for the app.
 */
object DeepLinkBuilder {
    private const val APPS_BASE_URL: String = "https://apps.deliveryapp.example/#/"

    private fun brandLink(businessUnitId: String, suffix: String): String =
        "${APPS_BASE_URL}brand/$businessUnitId$suffix"

    /**
     * Build a shareable deep link for a brand.
     * Example: https://apps.deliveryapp.example/#/brand/<businessUnitId>?share=1
     */
    fun buildBrandShareLink(businessUnitId: String): String = brandLink(businessUnitId, "?share=1")

    /**
     * Build a deep link to open a sub-category view in a merchant page.
     * Example: https://apps.deliveryapp.example/#/merchant/<merchantId>?product_view=subCategoryView
     */
    fun buildMerchantSubCategoryLink(merchantId: Int): String =
        "${APPS_BASE_URL}merchant/$merchantId?product_view=subCategoryView"

    /**
     * Build a deep link to open a product within a brand page.
     * Example: https://apps.deliveryapp.example/#/brand/<businessUnitId>?product=<productId>
     */
    fun buildProductLink(businessUnitId: String, productId: String): String =
        brandLink(businessUnitId, "?product=$productId")

    /**
     * Build a deep link to a specific video within a video feed.
     * Example: https://apps.deliveryapp.example/#/video_feed/<feedId>?videoId=<videoId>
     */
    fun buildVideoFeedLink(feedId: Int, videoId: Int): String =
        "${APPS_BASE_URL}video_feed/$feedId?videoId=$videoId"
}
