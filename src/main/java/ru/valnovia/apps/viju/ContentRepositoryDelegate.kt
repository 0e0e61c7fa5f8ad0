package ru.valnovia.apps.viju

/**
 * The content API the DI factory builds (ModuleFactory type 8): the catalog of [ContentRepositoryImpl2]
 * over the content data source, the cached my collection, the visitor id and the auth preferences.
 */
class ContentRepositoryDelegate(
    contentDataSource: ContentRepository,
    cacheMyCollectionDataSource: VideoMomentStorage,
    visitorIdProvider: VisitorIdProvider,
    authPreferences: AuthPreferences,
) : ContentApi by ContentRepositoryImpl2(contentDataSource, cacheMyCollectionDataSource, visitorIdProvider, authPreferences)
