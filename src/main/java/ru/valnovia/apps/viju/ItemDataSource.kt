/*
 * Contract for inserting and deleting AppConfiguration items; insert returns an AppConfiguration.
 */
package ru.valnovia.apps.viju

interface ItemDataSource {

    fun insert(item: AppConfiguration): AppConfiguration

    fun delete(item: AppConfiguration)
}
