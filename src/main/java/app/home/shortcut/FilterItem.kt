/*
 * Wraps a FavouritesFastFilter so it can be passed wherever a HomeItem is expected.
 */
package app.home.shortcut

import filter.FavouritesFastFilter

class FilterItem(
        val filter: FavouritesFastFilter
) : HomeItem
