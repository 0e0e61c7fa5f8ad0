package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.VideoList

/**
 * The search API of a mock build: no request is made and nothing is found.
 */
class MockSearchApi : SearchApi {
    override suspend fun searchContent(query: String, type: String, adult: Boolean?, limit: Int?, offset: Int?): VideoList =
        VideoList(emptyList())
}
