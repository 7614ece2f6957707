/*
 * Content group made of an id and title, a Content list, and audio and video strings.
 */
package com.lorsara.ru.network.data

class ContentParent (
    val id: String,
    val title: String,
    val content: List<Content>,
    val audio: String,
    val video: String
)
