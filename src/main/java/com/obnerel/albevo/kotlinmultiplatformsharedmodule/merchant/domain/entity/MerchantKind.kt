/*
 * Lists the two merchant kinds: FOOD and STORE.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class MerchantKind { FOOD, STORE; companion object }
