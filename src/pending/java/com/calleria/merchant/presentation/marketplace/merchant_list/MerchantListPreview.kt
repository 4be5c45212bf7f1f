/*
 * Renders MerchantList with fixed sample data for the IDE preview. MerchantListView also calls it
 * when running in the layout editor. It builds one ListSection from a TitledHeader and three
 * PopularBrand entries. The entries differ only in id and titles, and they share the same images,
 * partnership fields, view type, section id and deep link. Both click callbacks are empty, so taps
 * do nothing.
 */
package com.calleria.merchant.presentation.marketplace.merchant_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.catalog.model.CountedList
import app.catalog.model.ListSection
import app.catalog.model.TitledHeader
import app.theme.AppTheme
import com.calleria.core.merchant.entity.ProductViewType
import app.fee.PopularBrand

@Preview(showBackground = true)
@Composable
internal fun MerchantListPreview() {
  // When MerchantListView calls this in edit mode, it already sits inside that view's AppTheme, so
  // the theme is applied twice.
  AppTheme {
    val previewHeader = TitledHeader(
      id = 1,
      title = "Merchants",
      titleEn = "Merchants English",
    )

    // ListSection pairs the header with a CountedList, which holds the entries together with a
    // separate totalCount value.
    val headerEntity = ListSection(
      header = previewHeader,
      list = CountedList(
        list = listOf(
          PopularBrand(
            id = 1,
            thumbnail = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            image = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            partnershipAge = "30-40",
            partnershipTimeUnit = "min",
            title = "Xiaomi",
            type = ProductViewType.List,
            titleEn = "Xiaomi english",
            sectionId = "1",
            deeplink = "https://sdfgdsf.ff",
            titleXiaomi = "sdfsd",
          ), PopularBrand(
            id = 2,
            thumbnail = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            image = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            partnershipAge = "30-40",
            partnershipTimeUnit = "min",
            title = "Samsung",
            type = ProductViewType.List,
            titleEn = "Samsung english",
            sectionId = "1",
            deeplink = "https://sdfgdsf.ff",
            titleXiaomi = "sdfsd",
          ), PopularBrand(
            id = 3,
            thumbnail = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            image = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
            partnershipAge = "30-40",
            partnershipTimeUnit = "min",
            title = "Apple",
            type = ProductViewType.List,
            titleEn = "Apple english",
            sectionId = "1",
            deeplink = "https://sdfgdsf.ff",
            titleXiaomi = "sdfsd",
          )
        ),
        totalCount = 1
      )
    )

    // The three-argument lambda matches MerchantList's callback, which passes a merchant id, a
    // view type and an index.
    MerchantList(
      merchantListBlock = headerEntity,
      onSeeAllClick = { },
      onMerchantClick = { _, _, _ -> }
    )
  }
}
