/*
 * Binds ViewModelCreator to ShortVideoViewModel for screens that implement this interface.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import com.calleria.utils.ViewModelCreator

interface ShortVideoScreen : ViewModelCreator<ShortVideoViewModel>
