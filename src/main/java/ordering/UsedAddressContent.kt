package ordering

import address2.ThreeDSecureDto

// A verification URL takes precedence over inline HTML.
fun ThreeDSecureDto.toPageContent(): ordering.PageContent? =
    if (verificationURL != null) ordering.PageContent.UrlContent(verificationURL) else if (verificationHTML != null) ordering.PageContent.HtmlContent(verificationHTML) else null
