/*
 * Lists what the loyalty feature needs from its host: an analytics sender and the loyalty
 * repository.
 */
package com.albevo.feature_loyalty.di

import com.albevo.analytics.AnalyticsSender
import repository.LoyaltyProgramRepository

interface LoyaltyDependencies {
    val analytics: AnalyticsSender
    val loyaltyProgramRepository: LoyaltyProgramRepository
}
