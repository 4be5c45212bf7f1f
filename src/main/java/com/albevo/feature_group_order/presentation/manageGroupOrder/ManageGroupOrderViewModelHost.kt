/*
 * Marks a host able to create ManageGroupOrderMembersViewModel through ViewModelCreator.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import com.calleria.utils.ViewModelCreator

internal interface ManageGroupOrderViewModelHost : ViewModelCreator<ManageGroupOrderMembersViewModel>
