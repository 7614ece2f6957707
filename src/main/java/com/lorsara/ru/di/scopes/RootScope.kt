/*
 * Dagger scope: a component annotated with it keeps one instance of each binding marked
 * @RootScope.
 */
package com.lorsara.ru.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RootScope
