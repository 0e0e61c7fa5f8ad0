package ru.valnovia.apps.viju

import android.content.Context

/**
 * DI module instance selected by an int id (AppModule(17), ...); the factories only check it for null.
 * value is only a constructor parameter, so it is not stored.
 */
class AppModule(value: Int) {
    /** The app's video player (ExoPlayerDelegate) on the media cache. */
    fun providePlayer(context: Context, cacheProvider: CacheProvider, isMockBuildProvider: ConditionCheck): PlayerHandle =
        ExoPlayerDelegate(context, cacheProvider, isMockBuildProvider)
}
