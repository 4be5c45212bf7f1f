/*
 * Maps a network QuestDto to the domain Quest, checking or defaulting each field. toQuest calls
 * private helpers for progress, status, sponsor and dates. A missing id, title or start date, or
 * any malformed date, throws MappingException naming the field. An unusable background colour or
 * an unknown status makes toQuest return null instead. Sponsor and progress become null when
 * incomplete.
 */
package com.calleria.forefront.account.data.loyalty

import app.quest.QuestDto
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestAggregation
import com.calleria.forefront.account.domain.loyalty.entity.QuestProgress
import com.calleria.forefront.account.domain.loyalty.entity.QuestSponsor
import com.calleria.forefront.account.domain.loyalty.entity.QuestType
import com.calleria.utils.ColorParser
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.nullIfBlank
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class QuestMapper {
    /**
     * Matching is exact and case-sensitive: "Count" and "Sum" map, while "count" or an empty
     * string give null.
     */
    private fun parseAggregation(raw: String?) = when (raw) {
        "Count" -> QuestAggregation.COUNT
        "Sum" -> QuestAggregation.SUM
        else -> null
    }

    /**
     * Returns null rather than partial progress when target or completed is missing or negative,
     * or when the aggregation is unrecognised; e.g. completed 3, target 10, "Sum" gives
     * QuestProgress(3, 10, SUM), but "sum" drops the whole progress.
     */
    private fun QuestDto.toProgress(): QuestProgress? {
        val questProgressDto = progress ?: return null
        val target = questProgressDto.target
        val completed = questProgressDto.completed

        if (target == null || target < 0) return null
        if (completed == null || completed < 0) return null

        return QuestProgress(
            completed = completed.toInt(),
            target = target.toDouble().toInt(),
            aggregation = parseAggregation(questProgressDto.aggregation) ?: return null,
        )
    }

    /**
     * Only the codes 1, 2 and 3 are accepted; anything else, including null, yields null and makes
     * toQuest return null.
     */
    private fun toQuestType(value: Int?): QuestType? {
        return when (value) {
            1 -> QuestType.UPCOMING
            2 -> QuestType.ACTIVE
            3 -> QuestType.ENDED
            else -> null
        }
    }

    /**
     * A sponsor needs both a name and a logo; null and empty are treated alike, so if either is
     * missing there is no sponsor.
     */
    private fun QuestDto.toSponsor(): QuestSponsor? {
        val sponsorName = sponsorName.orEmpty()
        if (sponsorName.isEmpty()) return null

        val sponsorLogo = sponsorLogo.orEmpty()
        if (sponsorLogo.isEmpty()) return null
        return QuestSponsor(sponsorName, sponsorLogo)
    }

    /**
     * A null string means the date is absent and returns null, but a present string that is not
     * ISO local date-time text throws, tagged with fieldName.
     */
    private fun parseDateTime(dto: QuestDto, candidate: String?, fieldName: String): LocalDateTime? {
        if (candidate == null) return null
        return try {
            LocalDateTime.parse(candidate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } catch (_: DateTimeParseException) {
            throw MappingException(dto.toString(), fieldName)
        }
    }

    fun toQuest(dto: QuestDto): Quest? {
        val questId = dto.id?.toLong() ?: throw MappingException(dto.toString(), "id")
        val title = dto.title ?: throw MappingException(dto.toString(), "title")
        val subtitle = dto.subtitle.orEmpty()
        val description = dto.description.orEmpty()
        val image = dto.image.orEmpty()
        // Returns null when the colour is absent or the parser yields null.
        val backgroundColor = dto.backgroundColor?.let {
            ColorParser.parseHexColor(it)
        } ?: return null
        val start = parseDateTime(dto, dto.startDate, "start_date")
            ?: throw MappingException(dto.toString(), "start_date")
        // The end date may be absent, yet a malformed one still throws.
        val end = parseDateTime(dto, dto.endDate, "end_date")
        val sponsor = dto.toSponsor()
        val questType = toQuestType(dto.status) ?: return null
        // A missing completion flag counts as not completed, while a missing reward flag below
        // counts as claimed.
        val isCompleted = dto.isCompleted ?: false
        val rewardClaimed = dto.isRewardClaimed ?: true
        val progress = dto.toProgress()
        val deeplink = dto.deeplink?.nullIfBlank()
        val deeplinkLabel = dto.deeplinkLabel?.nullIfBlank()

        return Quest(
            id = questId,
            title = title,
            subtitle = subtitle,
            description = description,
            imageSrc = image,
            backgroundColor = backgroundColor,
            startDate = start,
            endDate = end,
            sponsor = sponsor,
            isRewardClaimed = rewardClaimed,
            isCompleted = isCompleted,
            type = questType,
            progress = progress,
            deeplink = deeplink,
            deeplinkLabel = deeplinkLabel,
        )
    }
}
