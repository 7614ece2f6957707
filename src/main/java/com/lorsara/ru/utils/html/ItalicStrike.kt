/*
 * Empty marker class whose instance records where an italic tag opened.
 */
package com.lorsara.ru.utils.html

internal class ItalicStrike
