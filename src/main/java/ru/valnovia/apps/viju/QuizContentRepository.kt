/*
 * Turns the data source's content for the genre IDs in params into UI items. Each emitted list of
 * VideoContent becomes a list of UiQuizContent built through toPlaybackItem.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuizContentRepository(private val params: GenresViewModel.Params, private val dataSource: QuizDataSource) : QuizContentSource {

    override fun execute(): Flow<List<UiQuizContent>> {
        // getContent is called once per execute. Every collect of the returned flow collects this
        // same upstream flow again.
        val contentFlow = dataSource.getContent(params.genreIds)
        return object : Flow<List<UiQuizContent>> {
            override suspend fun collect(collector: FlowCollector<List<UiQuizContent>>) {
                contentFlow.collect(object : FlowCollector<List<VideoContent>> {
                    override suspend fun emit(value: List<VideoContent>) = collector.emit(value.map {
                        UiQuizContent(it.toPlaybackItem())
                    })
                })
            }
        }
    }
}
