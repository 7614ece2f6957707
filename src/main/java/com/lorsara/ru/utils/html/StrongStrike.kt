/*
 * Empty marker class whose instance records where a strong tag opened.
 */
package com.lorsara.ru.utils.html

internal class StrongStrike
