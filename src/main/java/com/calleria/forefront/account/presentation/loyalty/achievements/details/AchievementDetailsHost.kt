/*
 * Host contract for the details screen, typed to create AchievementDetailsViewModel.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import com.calleria.utils.ViewModelCreator

interface AchievementDetailsHost : ViewModelCreator<AchievementDetailsViewModel>
