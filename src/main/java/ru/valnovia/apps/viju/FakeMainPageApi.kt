/*
 * Serves canned main-page data through MainPageApi: every read returns fixed MainPage, Playlist
 * and VideoMoment values built by ContentMapper. createMoment also sets flags on the
 * MyCollectionSettings held by FakeSettingsHolder. That settings object is read lazily, on the
 * first createMoment call, so the flags land on whatever object the flow held at that moment.
 * Unsupported operations throw IllegalStateException through error().
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest

class FakeMainPageApi : MainPageApi {

    /**
     * The cast needs collectionSettingsFlow to hold a MyCollectionSettings when it is first read.
     * Any other type throws ClassCastException, and because lazy does not cache a failed
     * initializer, the next access tries the read again.
     */
    private val fakeState = lazy {
        FakeSettingsHolder.collectionSettingsFlow.value as MyCollectionSettings
    }

    override suspend fun getMainPages(
        limit: Int,
        offset: Int
    ): List<MainPage> {
        // limit and offset are ignored, so every request returns the same three entries, and the
        // recommendation entry has no id or cards. The list comes in pagePosition order 0, 2, 1,
        // so a caller that needs on-screen order must sort by that field and not rely on list
        // order.
        return listOf(
            MainPage(
                id = "d9fe15d6-f60f-48d8-9c8c-9ad282598ef7",
                contentType = "Стоит посмотреть",
                subtitle = "Стоит посмотреть",
                displayType = DisplayType.PROMO_LIST,
                pagePosition = 0,
                cards = listOf(
                    ContentMapper.firstMoment(),
                    ContentMapper.secondMoment(),
                    ContentMapper.thirdMoment(),
                ),
            ),
            MainPage(
                contentType = "Рекомендации",
                displayType = DisplayType.DSML_RECOMMENDATION,
                pagePosition = 2,
            ),
            MainPage(
                id = "f3eae867-ecf3-404f-8cd8-bae70c82d4fd",
                contentType = "Для тебя, Мария",
                displayType = DisplayType.MOMENTS_LIST,
                pagePosition = 1,
                cards = listOf(
                    ContentMapper.firstMoment(),
                    ContentMapper.secondMoment(),
                    ContentMapper.thirdMoment(),
                ),
            ),
        )
    }

    /**
     * The id argument is ignored: every lookup returns the same playlist, whose id and title match
     * the first main-page entry.
     */
    override suspend fun getPlaylist(id: String): Playlist {
        return Playlist(
            id = "d9fe15d6-f60f-48d8-9c8c-9ad282598ef7",
            contentType = "Стоит посмотреть",
            cards = listOf(
                ContentMapper.firstMoment(),
                ContentMapper.secondMoment(),
                ContentMapper.thirdMoment(),
            ),
        )
    }

    override suspend fun getTopMoments(
        budgetPrice: Float?,
        voiceVideo: Int?,
        minRating: Int?
    ): List<VideoMoment> {
        error("Not yet implemented")
    }

    /**
     * contentId is ignored; each call returns the same three moments that the main-page lists use.
     */
    override suspend fun getVideoMoments(
        contentId: String
    ): List<VideoMoment> {
        return listOf(
            ContentMapper.firstMoment(),
            ContentMapper.secondMoment(),
            ContentMapper.thirdMoment(),
        )
    }

    override suspend fun createMoment(request: CreateMomentRequest): VideoMoment {
        // Only two content ids are recognised. Each one sets a different flag on the shared
        // settings before returning its created moment. Any other id throws IllegalStateException
        // and leaves both flags unchanged.
        return when (request.contentId) {
            "fefa5c78-0bba-444c-97cd-e64a2f651274" -> {
                fakeState.value.factorIsGood = true
                ContentMapper.firstCreatedMoment()
            }

            "aff6b1e8-8c10-4ba7-9d9b-c3fcb4240720" -> {
                fakeState.value.haveEnoughMoments = true
                ContentMapper.secondCreatedMoment()
            }

            else -> error("Unknown movie")
        }
    }

    override suspend fun rateMoment(momentId: String, rating: String) {
        error("Not yet implemented")
    }

    override suspend fun updateTags(
        tagsToAdd: List<String>,
        tagsToRemove: List<String>,
        tags: List<String>
    ) {
        error("Not yet implemented")
    }

    override suspend fun deleteMoment(momentId: String) {
        val response = 204

        return response.respond(Unit)
    }
}
