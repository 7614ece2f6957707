/*
 * Dagger qualifier for @Application bindings; it shares its simple name with the framework
 * Application class, so check imports.
 */
package com.lorsara.ru.di.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Application
