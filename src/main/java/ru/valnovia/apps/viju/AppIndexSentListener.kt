/*
 * Graph call callback that logs that the index was sent and ignores the result.
 */
package ru.valnovia.apps.viju

import com.facebook.LoggingBehavior

object AppIndexSentListener : GraphCall.Callback {
    override fun onCompleted(it: GraphResult) {
        SdkLogger.log(LoggingBehavior.APP_EVENTS, AppIndexer.tag, "App index sent to FB!")
    }
}
