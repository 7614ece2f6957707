package com.lorsara.ru.preferences

import android.content.Context
import com.lorsara.ru.di.qualifiers.Application
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handed out by RootComponent.cacheHelper(); the app calls none of its members.
 */
@Singleton
class CacheHelper @Inject constructor(@Application private val context: Context)
