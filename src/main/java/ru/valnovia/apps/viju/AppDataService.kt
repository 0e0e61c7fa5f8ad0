package ru.valnovia.apps.viju

/**
 * The support chat's stored data (ServiceFactory2 builds it): the chat's configuration, the store
 * of its messages and the store of its configurations.
 */
class AppDataService(
    val configuration: AppConfiguration,
    val messagesRepository: DownloadStorage,
    val userInfoRepository: ItemDataSource,
)
