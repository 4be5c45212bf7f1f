/*
 * Declares the injected creator type that builds QuestRewardViewModel instances.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward

import com.calleria.utils.ViewModelCreator

interface ViewModelFactory: ViewModelCreator<QuestRewardViewModel>
