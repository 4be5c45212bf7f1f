/*
 * Tells DiffUtil that two videos are the same item when their ids match, and unchanged only when
 * they are equal by equals.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.recyclerview.widget.DiffUtil
import app.merchant.VideoItemState

internal class VideoDiffCallback : DiffUtil.ItemCallback<VideoItemState>() {

    override fun areItemsTheSame(
        oldItem: VideoItemState,
        newItem: VideoItemState
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: VideoItemState,
        newItem: VideoItemState
    ): Boolean {
        return oldItem == newItem
    }

}
