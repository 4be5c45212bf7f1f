package com.albevo.order.data.entity

import p6.c_2

/**
 * Each constant is bound to a lowercase wire name, so renaming a constant does not change what is
 * sent or read.
 */
enum class OrderListType {
    @c_2("ongoing")
    ONGOING,

    @c_2("history")
    HISTORY
}
