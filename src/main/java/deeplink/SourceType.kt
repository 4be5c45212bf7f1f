/*
 * Origin of a deeplink, carried by several DeeplinkObject types; UnknownSource covers missing or
 * unrecognized values.
 */
package deeplink

sealed interface SourceType {
    object ContentCardSource : SourceType
    object ShareSource : SourceType
    object EmailSource : SourceType
    object PopupSource : SourceType
    object UnknownSource : SourceType
    object PushSource : SourceType
    object QrCodeSource : SourceType
    object SelfPickupSource : SourceType
    object VideoReelSource : SourceType
}
