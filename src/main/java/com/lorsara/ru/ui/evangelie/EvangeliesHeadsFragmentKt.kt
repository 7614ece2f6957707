@file:JvmName("EvangeliesHeadsFragmentKt")

package com.lorsara.ru.ui.evangelie

/**
 * Argument key for the head following the tapped one; absent for the last head.
 */
const val NEXT_HEAD = "next_head"
