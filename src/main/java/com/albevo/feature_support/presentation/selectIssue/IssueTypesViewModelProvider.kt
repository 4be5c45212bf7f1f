/*
 * Declares the ViewModelCreator contract that produces IssueTypesViewModel instances.
 */
package com.albevo.feature_support.presentation.selectIssue

import com.calleria.utils.ViewModelCreator

interface IssueTypesViewModelProvider: ViewModelCreator<IssueTypesViewModel>
