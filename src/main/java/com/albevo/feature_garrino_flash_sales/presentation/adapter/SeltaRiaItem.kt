/*
 * Adapter rows: Loading holds only corner styling, and Loaded adds titles and products. Data-class
 * equality drives the diff's content check.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

sealed interface SeltaRiaItem {

    data class Loading(
        val cornerType: CornerType
    ) : SeltaRiaItem

    data class Loaded(
        val cornerType: CornerType,
        val title: String,
        var englishTitle: String,
        val data: List<SeltaRiaProductItem>
    ) : SeltaRiaItem

}
