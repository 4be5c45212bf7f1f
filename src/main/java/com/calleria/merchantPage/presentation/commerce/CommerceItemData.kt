package com.calleria.merchantPage.presentation.commerce

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

/**
 * Plain class, not a data class, so instances compare by identity; most fields default to empty
 * strings or null, while categoryId and featured must always be passed.
 */
class CommerceItemData
    (
    val categoryId: Int?,
    val featured: Boolean,
    val title: String? = "",
    val menuCategoryId: String = "",
    val subtitle: String? = null,
    val position: Int? = null,
    val sourceName: String = "",
    val sourceType: String = "",
    val sliderNameEn: String = "",
    val sliderPosition: Int? = null,
    val sliderName: String? = null,
    val sliderItemCount: Int? = null,
    val imageUrl: String? = null,
    val deepLink: String? = null,
    val deliveryType: DeliveryType? = null,
    val deliveryMinutes: Int? = null,
    val minimumOrder: Int? = null,
    val deliveryFee: Int? = null,
    val rating: Int? = null,
    val reviewCount: Int? = null,
    val discount: Int? = null,
    val discountPercent: Int? = null,
    val open: Boolean = false,
    val logoUrl: String? = null,
    val coverUrl: String? = null,
    val address: String? = null,
    val badgeCount: Int? = null,
    val iconUrl: String? = null,
    val level2CategoryId: String = "",
    val level2CategoryName: String = "",
    val level2CategoryPosition: String = "",
    val level3CategoryId: String = "",
    val level3CategoryName: String = "",
    val level3Order: Int? = null
)
