/*
 * Names a ViewModelCreator for GroupOrderCartViewModel and adds no members.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import com.calleria.utils.ViewModelCreator

interface GroupOrderCartViewModel2 : ViewModelCreator<GroupOrderCartViewModel>
