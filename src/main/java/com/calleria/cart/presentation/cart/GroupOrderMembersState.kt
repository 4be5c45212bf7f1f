/*
 * Holds a member count and an optional GroupOrderMember list, defaulting to zero and null.
 */
package com.calleria.cart.presentation.cart

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

class GroupOrderMembersState(
    val memberCount: Int = 0,
    val members: List<GroupOrderMember>? = null
)
