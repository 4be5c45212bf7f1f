/*
 * Maps a car model DTO to the app model, replacing a null name or nameAr with an empty string.
 */
package mapper

import app.taldetec.TaldeTecCarModel

class TaldeTecCarModelMapper {

    operator fun invoke(dto: taldeTec.model.TaldeTecCarModel): TaldeTecCarModel {
        return TaldeTecCarModel(
            name = dto.name.orEmpty(),
            nameAr = dto.nameAr.orEmpty(),
        )
    }
}
