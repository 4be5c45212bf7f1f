package app.mapper2

import app.taldetec.TaldeTecCarModel

class PromoTextMapper {

    /**
     * Maps a drive-thru car to the domain model, turning missing names into empty strings.
     */
    operator fun invoke(dto: TaldeTecCarModel): taldeTec.model.TaldeTecCarModel {
        return taldeTec.model.TaldeTecCarModel(
            name = dto.name.orEmpty(),
            nameAr = dto.nameAr.orEmpty(),
        )
    }
}
