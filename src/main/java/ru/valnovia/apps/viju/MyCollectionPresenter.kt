/*
 * Presenter for the "my collection" screen, built on EpisodeSelectorViewModel. Its init block logs
 * the page-shown event and then registers callbacks, each of which holds this presenter, on the
 * query holder and on the first Analytics object. Moment clicks and actions become analytics
 * events. Item selections may emit a refresh event, and each one publishes the selected content
 * type on stateFlow.
 */
package ru.valnovia.apps.viju

class MyCollectionPresenter(
    repository: VideoContentRepository,
    private val itemSource: QueryHolder,
    private val repository2: Analytics,
    private val relay: Analytics2,
) : EpisodeSelectorViewModel(repository) {

    private val stateSubject = SingleFlowEvent<ContentType2>()
    val stateFlow = stateSubject.sharedFlow

    init {
        relay.emit(ShowCollectionPageEvent)
        itemSource.setQueryListener(UpdateOnInputCallback(this))
        repository2.setOnSelect(EnableOnSelectAction(this))
        repository2.setOnReload(ReloadAction2(this))
    }

    /**
     * Enabled when my collection's contents change (EnableOnSelectAction): the lists are then
     * reloaded so the change shows at once.
     */
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            reload()
        }
    }

    override fun onMomentClick(moment: UiVideoMoment) {
        relay.emit(AnalyticsEvent4(moment.title, moment.contentTitle, 23))
    }

    override fun onMomentAction(item: ParcelableModel) {
        // The cast throws ClassCastException for any model that is not a UiVideoMoment.
        val moment = item as UiVideoMoment
        val contentType = if (moment.isUserVideoMoment) OwnerType.UGC else OwnerType.ADMIN

        relay.emit(AnalyticsEvent3(moment.title, moment.contentTitle, contentType))
    }

    override fun onItemSelected(update: StateUpdate) {

        // requireNotNull throws IllegalArgumentException when the key is not a ContentKey, so a
        // key of any other type stops the selection here before any event is sent.
        val key = requireNotNull(update.key as? ContentKey)
        val type = key.type
        val isFolder = (type == ContentType2.CONTENT_MOMENT) && update.children.isNotEmpty()
        if (isFolder) {
            relay.emit(RefreshEvent)
        }

        val currentKey = requireNotNull(update.key as? ContentKey)
        stateSubject.tryEmit(scopeOf(this), currentKey.type)
    }
}
