package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Checks the user's subscription before a paid channel plays, with the latest user from the
 * server: an active subscription goes to [onVerify]. A subscription that is not active goes to
 * [onFreePlayback] (its details are shown) when [requestFreePlayback] is set; otherwise, and for a
 * user without a subscription (or a guest), [onPreloadVerify] (the offers are shown). A failure to
 * get the user goes to [onFailure].
 */
fun UserDelegate.check(
    scope: CoroutineScope,
    requestFreePlayback: Boolean,
    onVerify: (ContentDetails?) -> Unit,
    onPreloadVerify: (ContentDetails?) -> Unit,
    onFreePlayback: (ContentDetails) -> Unit,
    onFailure: (Throwable) -> Unit,
): Job = scope.launch {
    val user = try {
        getUser(refresh = true).first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onFailure(e)
        return@launch
    }
    val subscription = user.subscription
    when {
        ContentMappersKt.subscriptionStatus(user) == SubscriptionStatus.ACTIVE -> onVerify(subscription)
        requestFreePlayback && subscription != null -> onFreePlayback(subscription)
        else -> onPreloadVerify(subscription)
    }
}
