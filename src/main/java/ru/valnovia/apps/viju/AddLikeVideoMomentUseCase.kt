package ru.valnovia.apps.viju

/**
 * Likes a video moment: [loadData] sends the "like" reaction for the moment id it is given to
 * the backend.
 */
class AddLikeVideoMomentUseCase(private val api: MainPageApi) : DataSource {
    override suspend fun loadData(key: String) {
        api.rateMoment(key, "like")
    }
}
