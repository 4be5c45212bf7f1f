/*
 * Maps a sorting fast-button JSON element to its domain button. Gson decodes the element into a
 * DTO, map checks the top-level fields, and toSortingDirectionRule converts each nested direction
 * rule. Any required field missing at either level raises a MappingException, so one bad rule
 * fails the whole button.
 */
package app.mapper.factory

import app.fastbutton.model.SortingDirectionRuleDto
import app.fastbutton.model.SortingFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingDirectionRule
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton

internal class SortingFastButtonMapper(
    private val gson: Gson
) : FastButtonMapper() {

    /**
     * Each rule needs sorting_direction_rule, name and english_name, checked in that order, and
     * the rule value is converted with toInt(). The exception carries this rule's DTO text, not
     * the button's.
     */
    private fun toSortingDirectionRule(dto: SortingDirectionRuleDto): SortingDirectionRule {
        return SortingDirectionRule(
            sortingDirectionRule = dto.sortingDirectionRule?.toInt() ?: throw MappingException(dto.toString(), "sorting_direction_rule"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
        )
    }

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            SortingFastButtonDto::class.java
        )

        // dependentIds is always empty here, whatever the JSON holds. Example: if the rules array
        // has two entries and the second lacks english_name, mapping throws for that rule's DTO.
        // An empty array maps to an empty list, while an absent array throws.
        return SortingFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            dependentIds = emptyList(),
            sortingDirectionRules = dto.sortingDirectionRules?.map(::toSortingDirectionRule)
                ?: throw MappingException(dto.toString(), "sorting_direction_rules"),
            iconUrl = dto.iconUrl
        )
    }

    companion object
}
