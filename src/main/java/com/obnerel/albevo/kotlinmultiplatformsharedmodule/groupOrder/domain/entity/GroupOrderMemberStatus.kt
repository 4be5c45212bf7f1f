/*
 * Lists the member statuses with numeric codes, and fromCode looks a code up in a prebuilt map and
 * returns null for an unknown code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import kotlinx.serialization.Serializable

@Serializable
enum class GroupOrderMemberStatus(
    val code: Int
) {
    InProgress(0),
    Cancelled(1),
    Rejected(2),
    Completed(3);

    companion object {
        private val byCode = entries.associateBy { it.code }
        fun fromCode(code: Int): GroupOrderMemberStatus? = byCode[code]
    }
}
