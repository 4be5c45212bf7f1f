package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class StoryClickedSourceType {
    SELECT_ADDRESS_SNOOSEND,
    MP_STORY;
    /**
     * Underscores are kept here, so SELECT_ADDRESS_SNOOSEND is sent as "select_address_snoosend",
     * not with spaces.
     */
    override fun toString(): String = super.toString().lowerDefault()
}
