/*
 * Maps integer refund status codes to RefundStatus. fromValue also accepts null, and returns null
 * for null or for any code outside 0 to 3.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity

enum class RefundStatus(val value: Int) {
    PENDING(0),
    COMPLETED(1),
    DECLINED(2),
    CANCELED(3)
    ;

    companion object {
        fun fromValue(code: Int?): RefundStatus? {
            return values().find {
                    it.value == code
            }
        }
    }
}
