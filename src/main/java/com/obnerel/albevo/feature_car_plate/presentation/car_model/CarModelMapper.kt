/*
 * Converts a list of car models into selectable items. The display name is chosen once, based on
 * the user's language.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import com.calleria.store.UserStore
import app.taldetec.TaldeTecCarModels

public class CarModelMapper(userStore: UserStore) {
    private val useAltNames: Boolean

    init {
        // This is evaluated only at construction, so a later language change takes effect only in
        // a newly created mapper.
        this.useAltNames = userStore.isArabic()
    }

    public fun toCarSelectableItems(data: TaldeTecCarModels): List<CarSelectableItem> {
        return data.models.map { carModel ->
            // The displayed name follows the user's language
            CarSelectableItem(
                if (this.useAltNames) carModel.nameAr else carModel.name,
                carModel.name,
                carModel.nameAr,
            )
        }
    }
}
