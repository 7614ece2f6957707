/*
 * Marks a SpasData item that holds no data of its own.
 */
package com.lorsara.ru.network.data

class SpaceData : SpasData {

}
