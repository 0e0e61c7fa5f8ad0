package ru.valnovia.apps.viju

/**
 * Has no body, so it is abstract: a subclass supplies every ContentRepository member.
 */
abstract class BoundRepositoryImpl(val videoMomentApi: VideoMomentApi, val configProvider: ConfigProvider) : ContentRepository
