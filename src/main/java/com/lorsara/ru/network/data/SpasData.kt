/*
 * Declares no members; the item classes here implement it as a common type.
 */
package com.lorsara.ru.network.data

interface SpasData {

}
