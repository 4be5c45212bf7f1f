package com.calleria.forefront.account.presentation.loyalty.points

import app.rewards.model.PointsHistoryItem

/**
 * Loaded history: more-pages flag, accumulated domain items and display rows.
 */
data class PointsHistoryState(
    val hasNext: Boolean,
    val domainItems: List<PointsHistoryItem>,
    val items: List<PointsListItem>,
)
