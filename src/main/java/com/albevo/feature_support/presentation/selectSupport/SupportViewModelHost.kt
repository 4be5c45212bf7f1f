/*
 * Narrows ViewModelCreator to SupportViewModel and declares no members of its own.
 */
package com.albevo.feature_support.presentation.selectSupport

import com.calleria.utils.ViewModelCreator

interface SupportViewModelHost : ViewModelCreator<SupportViewModel>
