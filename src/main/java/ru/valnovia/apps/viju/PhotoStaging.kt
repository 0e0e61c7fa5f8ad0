package ru.valnovia.apps.viju

/*
 * The Facebook SDK's photo staging (uploads of local photos before they are shared) under the
 * names PhotoStagingCallback uses.
 */

/** A staging request. */
class Item {
    /** Told of the result of one staging request (onStaged, or onCompleted: see StagingListener). */
    interface Callback : StagingListener
}

/** What a staging request ended with: the error, or the body the server answered with. */
class StagingResult(
    @JvmField val error: ErrorInfo2?,
    @JvmField val body: JsonObject2?,
)

/** The error a staging request ended with. */
class ErrorInfo2(val errorMessage: String?)

/** A staging request that ended with an error; [result] is what it ended with. */
class StagingException(val result: StagingResult, message: String?) : ReportableException(message)

/** Stages several photos at once. */
class PhotoStager {
    /** The failures of the photos staged together, one slot a photo. */
    class StagingHolder(count: Int) {
        @JvmField
        val errors: Array<Exception?> = arrayOfNulls(count)
    }
}
