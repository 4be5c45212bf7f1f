/*
 * The two outcomes the tags screen emits: Result carries the confirmed selection, and Close
 * carries nothing.
 */
package com.calleria.merchant.presentation.marketplace.tags

import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult

sealed interface TagsNavigationCommand {

    class Result(val result: TagsSelectionResult) : TagsNavigationCommand

    object Close : TagsNavigationCommand
}
