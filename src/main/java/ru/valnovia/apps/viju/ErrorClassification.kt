/*
 * Groups error codes into other, transient and login-recoverable categories, each mapping a code
 * to an optional set of subcodes, alongside a recovery message, title and help link. getInstance
 * lazily builds one shared default instance, and parseErrorClassifications turns a JSON items list
 * into such a map.
 */
package ru.valnovia.apps.viju

class ErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val recoveryMessage: String?,
    val title: String?,
    val helpUrl: String?
) {

    companion object {
        private var instance: ErrorClassification? = null

        /**
         * Synchronized, so concurrent first calls create only one default instance.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            if (instance == null) {
                instance = buildDefault()
            }
            return instance as ErrorClassification
        }

        /**
         * The default fills only the transient and login-recoverable codes, all with null subcode
         * sets; the other category and the texts stay null.
         */
        private fun buildDefault(): ErrorClassification {
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )

            val loginRecoverableErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )

            return ErrorClassification(null, transientErrors, loginRecoverableErrors, null, null, null)
        }

        /**
         * Returns null for a missing or empty items array. Items that are not objects, or whose
         * code is 0, are skipped, and a later item with the same code replaces an earlier one.
         * Example: code 190 with subcodes [0, 463] yields 190 mapped to {463}.
         */
        fun parseErrorClassifications(classificationsData: JsonObject2): Map<Int, Set<Int>?>? {
            val itemsArray = classificationsData.optJSONArray("items")
            if (itemsArray == null || itemsArray.length() == 0) {
                return null
            }
            val classifications = HashMap<Int, Set<Int>?>()
            for (i in 0 until itemsArray.length()) {
                val itemObject = itemsArray.optObject(i) ?: continue
                val errorCode = itemObject.optInt("code")
                if (errorCode == 0) {
                    continue
                }
                val subErrorCodes = itemObject.optJSONArray("subcodes")
                var subErrorSet: HashSet<Int>? = null
                // Absent or empty subcodes leave the set null; if every listed subcode is 0, the
                // set is empty instead.
                if (subErrorCodes != null && subErrorCodes.length() > 0) {
                    subErrorSet = HashSet()
                    for (j in 0 until subErrorCodes.length()) {
                        val subErrorCode = subErrorCodes.optIntAt(j)
                        if (subErrorCode == 0) {
                            continue
                        }
                        subErrorSet.add(subErrorCode)
                    }
                }
                classifications[errorCode] = subErrorSet
            }
            return classifications
        }
    }
}
