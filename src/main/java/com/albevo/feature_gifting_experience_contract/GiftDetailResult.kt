/*
 * Serializable gift result where only isPrimary is required and the others default to false or
 * empty.
 */
package com.albevo.feature_gifting_experience_contract

import java.io.Serializable

class GiftDetailResult(
    val isPrimary: Boolean,
    val isSecondary: Boolean = false,
    val wish: String = "",
    val to: String = ""
) : Serializable
