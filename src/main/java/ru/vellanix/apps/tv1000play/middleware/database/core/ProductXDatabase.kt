/*
 * Declares, on top of AbstractDatabase, one abstract accessor for each of seven data-access
 * objects, so callers reach every DAO through the database object while a concrete subclass
 * supplies the implementations.
 */
package ru.vellanix.apps.tv1000play.middleware.database.core

import ru.valnovia.apps.viju.AbstractDatabase
import ru.valnovia.apps.viju.ChannelDao
import ru.valnovia.apps.viju.FavoriteDao
import ru.valnovia.apps.viju.GenreDao
import ru.valnovia.apps.viju.HandlerDao
import ru.valnovia.apps.viju.ProfileDao
import ru.valnovia.apps.viju.QueueRepository
import ru.valnovia.apps.viju.SuspendHandler

abstract class ProductXDatabase : AbstractDatabase() {

    abstract fun profileDao(): ProfileDao

    abstract fun channelDao(): ChannelDao

    abstract fun genreDao(): GenreDao

    abstract fun programDao(): QueueRepository

    abstract fun favoriteDao(): FavoriteDao

    abstract fun sessionDao(): SuspendHandler

    abstract fun handlerDao(): HandlerDao

}
