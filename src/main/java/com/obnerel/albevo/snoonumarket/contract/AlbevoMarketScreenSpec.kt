/*
 * Serializable root-category spec with identifier, type, name and source type.
 */
package com.obnerel.albevo.snoonumarket.contract

import java.io.Serializable

class AlbevoMarketScreenSpec(
    val rootCategoryId: String,
    val rootCategoryType: Int,
    val rootCategoryName: String,
    val sourceType: String
) : Serializable
