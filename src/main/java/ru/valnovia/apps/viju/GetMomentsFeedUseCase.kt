package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import kotlin.random.Random

/**
 * The moments feed of the backend (GET /api/v1/moments/feed), page by page, read on the background
 * dispatcher. As in VideoMomentDataSourceImpl, loading the first page picks a new random offset in
 * [-1, 1) and the later pages reuse it, so every page of one feed load comes in the same order.
 */
class GetMomentsFeedUseCase(
    private val api: MainPageApi,
    private val dispatchers: ConfigProvider,
) {

    private var randomOffset = 0f

    fun getMoments(page: Int, pageSize: Int): Flow<List<VideoMoment>> = emitFlow {
        if (page <= 1) {
            randomOffset = Random.nextFloat() * 2f - 1f
        }
        api.getTopMoments(randomOffset, page, pageSize)
    }.performOn(dispatchers.secondary)
}
