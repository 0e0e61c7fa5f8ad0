/*
 * Loads TV categories, maps each channel into a UiTvChannel, and publishes a flat list of rows
 * while tracking the Loading, Content, Empty and Error states. Construction starts the first load,
 * and loadTvChannels can be called again to retry because it posts Loading first. playChannel
 * starts free channels at once; other channels go through the subscription check, whose callbacks
 * report playback, detach or attach the player, or post an error.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.map

class TvChannelsViewModel(
    private val categoriesSource: GetTvCategoriesChannelsUseCase,
    private val subscriptionManager: UserDelegate,

    private val analytics: Analytics2,
    private val player: PlaybackCallbacks,

    private val resources: ResourcesProvider
) : ViewModelOwner() {

    /**
     * Holds the channel waiting on a preload verification, and is cleared once verification
     * succeeds.
     */
    private var currentChannel: UiTvChannel? = null
    private var isPending: Boolean = false
    private val state = MutableValueHolder<ScreenState>(ScreenState.Loading)
    val screenState: ValueFlow<ScreenState> = state.asValueFlow()

    private val channelsFlow: EventFlow<List<ParcelableItem>> = EventFlow()
    val channels: ListFlow<List<ParcelableItem>>

    init {
        channels = channelsFlow.asListFlow()
        loadTvChannels()
    }

    fun loadTvChannels() {
        state.postValue(ScreenState.Loading)
        val categories = categoriesSource
            .execute()
            .map {
                it.map {
                    UiTvCategory(
                        it.name,
                        it.channels.map {
                            UiTvChannel(
                                channelId = it.id,
                                openId = it.slug,
                                title = it.title,
                                subtitle = it.description,
                                description = it.tvAppDescription,
                                color = it.color,

                                logoUrl = it.logo,
                                free = it.free,

                                backgroundUrl = it.background,
                                useDvr = it.useDvr,

                                timeShift = it.timeShift.toFloatOrZero(),

                                // channels without a current program get an empty placeholder
                                currentProgram = it.currentProgram?.toDtoProgram() ?: UiTvProgram(
                                    "", emptyList(), emptyList(), emptyList(), "", 0, false, false, false, 0, 0,
                                    "", "", 0, "", "", "", emptyList(), ProgramMeta(), "", 0
                                ),

                                programs = it.programs.map { it.toDtoProgram() },
                            )
                        }
                    )
                }
            }

        categories
            .subscribe(
                scope = viewScope,
                onNext = {
                    if (it.isNotEmpty()) {
                        val items = ArrayList<ParcelableItem>()
                        val all = ArrayList<UiTvChannel>()
                        // Categories with no channels are dropped, so they get neither a title nor
                        // a row, and each kept category adds its title followed by its row.
                        it.filter { it.channels.isNotEmpty() }.forEach {channel->
                            all += channel.channels
                            items += UiTitle.SimpleTitle(channel.name)
                            items += ChannelsRow(channel.channels)
                        }
                        // The promo list of all kept channels goes first. For example, categories
                        // with 3 and 2 channels give promo(5), title, row, title, row.
                        items.add(0, UiTvChannelsPromoList(all))
                        analytics.send(ChannelsLoadedEvent(24))
                        channelsFlow.send(items)
                        // This is also reached when every category is empty, in which case items
                        // holds only a promo list with no channels.
                        state.postValue(ScreenState.Content)
                    } else {
                        // This happens only when the source returned no categories at all.
                        state.postValue(ScreenState.Empty)
                    }
                },
                onFailure = {
                    state.postValue(ScreenState.Error(it.localizedMessage.orEmpty()))
                }
            )
    }

    fun playChannel(channel: UiTvChannel) {
        if (channel.free) {
            // Free channels skip the subscription check and analytics. The last argument is true
            // only when DVR is on and the time shift is positive.
            player.report(channel.channelId, channel.title, channel.useDvr && channel.timeShift > 0.0f)
            return
        }
        // On verification the playback event is sent and the player is reported. On preload the
        // player is detached and the channel is kept as pending. A failure shows the no-connection
        // error.
        subscriptionManager
            .check(viewScope, requestFreePlayback = false, onVerify = { s ->
                analytics.send(ChannelPlaybackEvent(channel.title, channel.currentProgram.title, 26))
                player.report(channel.channelId, channel.title, channel.useDvr && channel.timeShift > 0.0f)
                currentChannel = null
            }, onPreloadVerify = { s ->
                player.detach()
                isPending = true
                currentChannel = channel
            }, onFreePlayback = { s ->
                player.attach(s)
            }, onFailure = {
                state.postValue(ScreenState.Error(resources.getString(R.string.error_no_connection_text)))
            })
    }
}
