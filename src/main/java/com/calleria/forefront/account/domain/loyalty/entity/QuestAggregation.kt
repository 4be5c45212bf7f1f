/*
 * Kinds of quest progress aggregation, parcelled by constant name.
 */
package com.calleria.forefront.account.domain.loyalty.entity

enum class QuestAggregation {

    COUNT,
    SUM
}
