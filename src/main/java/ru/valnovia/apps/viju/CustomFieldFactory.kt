/*
 * Builds an offline-form custom field named from the prefix and index, so index 2 gives
 * "custom_field_2".
 */
package ru.valnovia.apps.viju

class CustomFieldFactory(
    private val field: InitChatResponse.Setup.OfflineForm.CustomField?,
    private val index: Int
) : () -> OfflineFormOptions.CustomField {

    /**
     * field must be non-null or !! throws; a missing required or checked becomes false.
     */
    override operator fun invoke() = OfflineFormOptions.CustomField(
        "${CUSTOM_FIELD_PREFIX}$index",
        field!!.required == true,
        field.checked ?: false,
        field.placeholder.orEmpty()
    )

    companion object {
        const val CUSTOM_FIELD_PREFIX = "custom_field_"
    }
}
