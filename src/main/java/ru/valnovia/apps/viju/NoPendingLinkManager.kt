package ru.valnovia.apps.viju

/**
 * No link service exists in this build (none of the code starts one), so there is never a link to
 * hand out: every request is answered with null, which opens nothing.
 */
class NoPendingLinkManager : PushManager {
    override fun requestLink(callback: (String?) -> Unit) = callback(null)
}
