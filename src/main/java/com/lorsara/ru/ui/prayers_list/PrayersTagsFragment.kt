/*
 * Argument keys shared by the prayer screens for passing the selected tag and content item.
 */
package com.lorsara.ru.ui.prayers_list

const val TAG = "tag"
const val CONTENT = "content"
const val CONTENT_NAME = "content_name"
