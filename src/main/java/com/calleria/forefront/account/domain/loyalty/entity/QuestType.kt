package com.calleria.forefront.account.domain.loyalty.entity

/**
 * Quest state; [requestIndex] is its value in requests.
 */
enum class QuestType(val requestIndex: Int) {
    /**
     * The number in brackets is the value sent in requests, not the ordinal, so the order of
     * constants can change safely.
     */
    UPCOMING(1),
    ACTIVE(2),
    ENDED(3)
}
