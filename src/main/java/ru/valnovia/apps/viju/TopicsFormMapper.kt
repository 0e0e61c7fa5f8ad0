/*
 * Builds OfflineFormSettings from the chat settings' offline form config. Missing strings become
 * empty, missing lists become empty, and an unknown work type becomes NEVER.
 */
package ru.valnovia.apps.viju

class TopicsFormMapper(
    private val source: ChatSettingsResponse.Settings.OfflineFormConfig?,
    private val isEnabled: Boolean?,
    private val mapper: LogWriterMapper,
): () -> OfflineFormSettings {

    override fun invoke(): OfflineFormSettings {
        // source must be non-null, or this throws. Only topics marked checked that have non-null
        // text are kept.
        val topics = source!!.topics?.filter { it?.checked == true }?.mapNotNull { it?.text } ?: emptyList()

        val workType = source.workType ?: ""
        // The work type is matched against enum names ignoring case. For example, a null workType
        // becomes "", which matches no entry and yields NEVER.
        val workTypeValue = OfflineFormSettings.WorkType.values().firstOrNull {
            it.name.equals(workType, true)
        } ?: OfflineFormSettings.WorkType.NEVER

        // Each field is mapped together with its index, then null results and fields that are not
        // required are dropped.
        val customFields =
            source.customFields?.mapIndexed { i, customField ->
                mapper.map(CustomFieldFactory(customField, i))
            }?.filterNotNull()?.filter { it.required } ?: emptyList()
        // Only exactly 1 means the topics are required. Null or any other number gives false.
        val topicsRequired = source.topicsRequired == 1
        val title = source.callbackTitle ?: ""
        val callbackMessage = source.callbackGreeting ?: ""
        val topicsMessage = source.topicsTitle ?: ""

        // A null isEnabled counts as disabled.
        return OfflineFormSettings(
            isEnabled == true,
            workTypeValue,
            title,
            callbackMessage,
            customFields,
            topics,
            topicsMessage,
            topicsRequired
        )
    }
}
