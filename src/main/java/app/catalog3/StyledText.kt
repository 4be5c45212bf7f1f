/*
 * Data class pairing one text fragment with its TextStyle.
 */
package app.catalog3

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.TextStyle

data class StyledText(val text: String, val style: TextStyle)
