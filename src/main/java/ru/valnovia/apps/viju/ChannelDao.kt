package ru.valnovia.apps.viju

/**
 * DAO handed out by ProductXDatabase.channelDao(). No caller uses a member of it, so it declares none.
 */
interface ChannelDao
