package ru.valnovia.apps.viju

/**
 * Has no body, so every ContentRepository member must already have a default.
 */
class BoundRepositoryImpl(val videoMomentApi: VideoMomentApi, val configProvider: ConfigProvider) : ContentRepository
