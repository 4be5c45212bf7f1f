/*
 * Events raised by issue selection: show a link for a position with an optional label, or open a
 * data page carrying DataBetweenPages.
 */
package com.albevo.feature_support.presentation.selectIssue

import com.albevo.feature_support.presentation.DataBetweenPages

sealed interface SelectIssueEvent {
    class ShowLinkEvent(val position: Int, val label: String?): SelectIssueEvent
    class ShowDataPageEvent(val position: Int, val dataBetweenPages: DataBetweenPages): SelectIssueEvent
}
