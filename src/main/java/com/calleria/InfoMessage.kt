package com.calleria

import androidx.fragment.app.Fragment

/** The message popup (FragmentExt's showPopup) with a title and a message, under the sheets' showInfoMessage name. */
fun showInfoMessage(
    context: Fragment,
    title: String,
    message: String,
    titleIcon: Int,
    titleIconColor: Int,
    gravity: Int,
    yOffsetInPixel: Int,
) = context.showPopup(title = title, subtitle = message, gravity = gravity, yOffset = yOffsetInPixel)
