/*
 * Runs a search as two page-one queries, one for movies and one for serials, and turns the
 * combined result into tab state. loadCategories builds both queries through loadPage with page 1
 * and size 12, joins them with CombinedFlow3 into a SearchResultCombined, and wraps that in
 * TabsFlow. On each combined value, TabsFlow's collector emits one list with a tab for each
 * non-empty category. Each tab carries its localized header and the params needed to load further
 * pages.
 */
package ru.valnovia.apps.viju

import java.util.ArrayList

class SearchTabContentDataSource(
	private val contentService: ContentService2,
	private val searchApi: ContentSearchService,
	private val resources: ResourcesProvider,
) : VideoContentRepository {

	override suspend fun upsert(itemData: ParcelableModel) {
	}

	/**
	 * Throws IllegalArgumentException unless query is a SearchAdditionParams, and a null query
	 * fails the same way.
	 */
	override fun loadCategories(query: ItemKey?): SuspendingSource<List<StateUpdate>> {
		val queryModel = query as? SearchAdditionParams
			?: throw IllegalArgumentException("Required value was null.".toString())
		val searchText = queryModel.searchText
		val flowMovies = loadPage(page = 1, pageSize = 12, category = queryModel.copy(typeContent = ContentType.MOVIE))
		val flowSeries = loadPage(page = 1, pageSize = 12, category = queryModel.copy(typeContent = ContentType.SERIAL))
		val flowCombined = CombinedFlow3(
			flow1 = flowMovies,
			flow2 = flowSeries,
		) { contentMovies, contentSeries ->
			SearchResultCombined(contentMovies, contentSeries)
		}
		return TabsFlow(flowCombined, resources, searchText)
	}

	override fun loadPage(page: Int, pageSize: Int, category: ItemKey): SuspendingSource<List<ParcelableModel>> {
		val queryModel = category as? SearchAdditionParams
			?: throw IllegalArgumentException("Required value was null.".toString())
		val value = queryModel.searchText
		// typeContent must be set, and the copies made in loadCategories always set it. A missing
		// type throws.
		val contentType = queryModel.typeContent
			?: throw IllegalArgumentException("Required value was null.".toString())
		val fullyTypedQuery = queryModel.fullyTypedQuery
		// fullyTypedQuery is forwarded as fullTextSearchOnly, and MappingFlow wraps the resulting
		// stream.
		var flow = searchApi.searchContent(
			text = value,
			contentType = ContentTypeMapper.toModelType(contentType),
			fullTextSearchOnly = fullyTypedQuery,
			page = page,
			pageSize = pageSize,
		)
		return MappingFlow(flow)
	}

	class TabsFlow(
		private val flowA: SuspendingSource<SearchResultCombined>,
		private val resources: ResourcesProvider,
		private val query: String,
	) : SuspendingSource<List<StateUpdate>> {
		override suspend fun collect(sink: Collector<List<StateUpdate>>) {
			flowA.collectInto(TabsCollector(sink, resources, query))
		}

		class TabsCollector(
			private val collector: Collector<List<StateUpdate>>,
			private val resources: ResourcesProvider,
			private val query: String,
		) : Collector<SearchResultCombined> {
			/**
			 * Tabs are built in the order movies, then serials. If both are empty, an empty list
			 * is still emitted. Page 1 and size 12 match the first-page requests made in
			 * loadCategories.
			 */
			override suspend fun emit(value: SearchResultCombined) {
				var state = ArrayList<StateUpdate>()
				if (value.movies.isNotEmpty()) {
					var addition = SearchAdditionParams(
						typeContent = ContentType.MOVIE,
						searchText = query,
					)
					val categoryTitle = resources.getString(R.string.search__movies_text)
					val tab = StateUpdate(
						objects = value.movies,
						page = 1,
						pageSize = 12,
						category = addition,
						header = categoryTitle,
					)
					state.add(tab)
				}
				if (value.serials.isNotEmpty()) {
					var addition = SearchAdditionParams(
						typeContent = ContentType.SERIAL,
						searchText = query,
					)
					val categoryTitle = resources.getString(R.string.search__serials_text)
					val tab = StateUpdate(
						objects = value.serials,
						page = 1,
						pageSize = 12,
						header = categoryTitle,
						category = addition,
					)
					state.add(tab)
				}
				collector.emit(state)
			}
		}
	}
}
