package ru.valnovia.apps.viju

/**
 * The local auth data source over the user and subscription DAOs.
 */
class AccountStore(
    userDao: UserDao,
    subscriptionDao: SubscriptionDao
) : AuthNetworkDataSource by AuthDatabaseDataSource(userDao, subscriptionDao)
