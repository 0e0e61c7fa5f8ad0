package ru.valnovia.apps.viju

/**
 * The body is empty, so all StoreRepository members must come from interface defaults.
 */
class StoreRepositoryImpl(private val store: ProfileRepository, private val schedulers: ConfigProvider) : StoreRepository
