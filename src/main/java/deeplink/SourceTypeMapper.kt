/*
 * Maps raw source strings to SourceType; the object, its alias and toDeeplinkSourceType all
 * delegate to the top-level fromValue.
 */
package deeplink

/**
 * Matching is exact and case-sensitive: "Push" or null gives UnknownSource.
 */
fun fromValue(type: String?): SourceType {
    return when (type) {
        "contentcard" -> SourceType.ContentCardSource
        "share=1" -> SourceType.ShareSource
        "email" -> SourceType.EmailSource
        "popup" -> SourceType.PopupSource
        "push" -> SourceType.PushSource
        "qr_code" -> SourceType.QrCodeSource
        "self_pickup_qr" -> SourceType.SelfPickupSource
        "video_reel" -> SourceType.VideoReelSource
        else -> SourceType.UnknownSource
    }
}

/**
 * The same mapping under the names the handlers call it by.
 */
object SourceTypeMapper {
    /**
     * The package qualifier is needed, because an unqualified call would resolve to this member
     * and recurse.
     */
    fun fromValue(type: String?): SourceType = deeplink.fromValue(type)
}

typealias SourceTypeParser = SourceTypeMapper

fun toDeeplinkSourceType(type: String?): SourceType = fromValue(type)
