@file:JvmName("EvangelieListFragmentKt")

package com.lorsara.ru.ui.evangelie

/**
 * Argument key for the selected item, shared by the list and heads screens.
 */
const val EVANGELIE = "evangelie"
