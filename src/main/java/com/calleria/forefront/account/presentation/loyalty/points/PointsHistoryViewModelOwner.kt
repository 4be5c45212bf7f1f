/*
 * Adds no members; only binds ViewModelCreator to PointsHistoryViewModel.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import com.calleria.utils.ViewModelCreator

interface PointsHistoryViewModelOwner : ViewModelCreator<PointsHistoryViewModel>
