/*
 * Marker interface that adds no members to BaseContract.
 */
package ru.valnovia.apps.viju

interface ItemMarker : BaseContract {

}
