/*
 * Wraps a FavouritesFastButton so it can be passed wherever a HomeItem is expected.
 */
package app.home.shortcut

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton

class FavouriteButtonItem(
        val button: FavouritesFastButton
) : HomeItem
