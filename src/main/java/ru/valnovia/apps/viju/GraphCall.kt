package ru.valnovia.apps.viju

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

/** Facebook's Graph API request under the name the app indexing copies use. */
object GraphCall {
    /** The request's own callback, told of its response. */
    fun interface Callback : GraphRequest.Callback
}

/** Facebook's Graph API response. */
typealias GraphResult = GraphResponse

/** Facebook's SDK log, which writes only for the logging behaviours the SDK has enabled. */
object SdkLogger {
    fun log(behavior: LoggingBehavior, tag: String, message: String) = Logger.log(behavior, tag, message)
}

/** Facebook's app indexer (codeless events' ViewIndexer). */
typealias AppIndexer = ViewIndexer

/** The tag the app indexer logs under: its class's name, as the indexer's own. */
val ViewIndexer.Companion.tag: String
    get() = ViewIndexer::class.java.canonicalName ?: ""
