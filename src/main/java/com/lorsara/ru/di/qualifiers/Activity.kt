/*
 * Dagger qualifier that separates bindings marked @Activity from others of the same type.
 */
package com.lorsara.ru.di.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Activity
