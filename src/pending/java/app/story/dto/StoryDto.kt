package app.story.dto

import p6.c_2

data class StoryDto(
    @c_2("title") val title: String?,
    @c_2("title_color") val titleColor: String?,
    @c_2("image_url") val imageUrl: String?,
    @c_2("web_url") val webUrl: String?
)
