package ru.valnovia.apps.viju

/**
 * The support service's e-mail address, on the app's own web host.
 */
const val SUPPORT_EMAIL = "support@" + LinkProvider.LINK_HOST

/**
 * The address the support screen shows and the mail screen writes to.
 */
fun LinkProvider.getLink(): String = SUPPORT_EMAIL
