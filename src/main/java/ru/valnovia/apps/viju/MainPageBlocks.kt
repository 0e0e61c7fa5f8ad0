package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Loads page [page] (counted from 1) of the main page blocks, [pageSize] blocks a page.
 */
fun MainPageSource.getMainPage(page: Int, pageSize: Int): Flow<List<MainPage>> = loadMainPages(page, pageSize)

/**
 * Turns the blocks of one loaded page into display blocks, ordered by their position. A block
 * becomes a title row (when it has a title) followed by its content row: moments and playlists a
 * horizontal moments list, the promo block a looping pager, the genres belt a belt of genre chips.
 * Recommendation and offer blocks start empty; MainViewModel fills them once their data is loaded.
 * Blocks of an unknown type are left out. None of these block types depends on the bonus flag,
 * the resources or the toggles, which the caller passes along.
 */
fun List<MainPage>.toDisplayBlocks(
    isTvBonusProgramEnabled: Boolean,
    resourcesProvider: ResourcesProvider,
    featureToggleManager: FeatureToggleManager,
): List<UiMainDisplayBlock> = withIndex()
    .sortedBy { (index, page) -> page.position ?: index }
    .mapNotNull { (index, page) ->
        val items = page.toBlockItems() ?: return@mapNotNull null
        UiMainDisplayBlock(
            items = items,
            displayType = page.displayType,
            position = (page.position ?: index).toFloat(),
        )
    }

/**
 * The rows of one block, or null for a block that is not shown.
 */
private fun MainPage.toBlockItems(): List<ParcelableItem>? {
    val moments = contentMomentsList.orEmpty().filterIsInstance<VideoMoment>().map { ContentMappersKt.toMomentDto(it) }
    return when (displayType) {
        DisplayType.CONTENT_MOMENTS_LIST, DisplayType.MOMENTS_LIST ->
            titleRow(null) + listOfNotNull(moments.takeIf { it.isNotEmpty() }?.let { VideoMomentsList(it) })

        // A playlist title opens the playlist, so it carries the playlist id.
        DisplayType.PLAYLISTS_LIST ->
            titleRow(playlistId) + listOfNotNull(moments.takeIf { it.isNotEmpty() }?.let { VideoMomentsList(it) })

        DisplayType.PROMO_LIST ->
            listOfNotNull(moments.takeIf { it.isNotEmpty() }?.let { InnerLoopItem(it) })

        DisplayType.GENRES_BELT -> {
            val genres = beltItems.orEmpty()
                .sortedBy { it.position }
                .map { GenreItem(id = it.id, title = it.name, color = it.backgroundColor.orEmpty(), iconUrl = it.icon.orEmpty(), slugs = it.genresSlugs) }
            titleRow(null) + listOfNotNull(genres.takeIf { it.isNotEmpty() }?.let { UiMainBelt(it) })
        }

        DisplayType.DSML_RECOMMENDATION, DisplayType.OFFER_LIST -> emptyList()

        else -> null
    }
}

/**
 * The title row of a block: a playlist title when [playlistId] is given, else a plain one; no row
 * for a block without a title.
 */
private fun MainPage.titleRow(playlistId: String?): List<ParcelableItem> {
    val name = title?.takeIf { it.isNotEmpty() } ?: categoryTitle?.takeIf { it.isNotEmpty() } ?: return emptyList()
    return listOf(if (playlistId != null) UiTitle.PlaylistTitle(id = playlistId, name = name) else UiTitle.SimpleTitle(name = name))
}
