/*
 * Serializable input for the gift screen that names the store, brand and merchant, with no
 * defaults.
 */
package com.albevo.feature_gifting_experience_contract

import java.io.Serializable

class GiftScreenInput(

    val storeId: Int,
    val isRequired: Boolean,
    val brandId: String,
    val merchantCode: Int,
    val merchantName: String,

) : Serializable
