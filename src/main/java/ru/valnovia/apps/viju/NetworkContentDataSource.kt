/*
 * Serves ContentRepository requests from the network. Most methods wrap a single ContentService
 * call in Coroutines.useLoader and return it as a Flow, taking .videos where the service returns a
 * wrapper. Sort orders are sent as the lowercased enum name, or as null when no order is given.
 * getBlocks instead builds a raw OkHttp request for a sprite description URL, feeds the call's
 * streams through MiniatureFlow for parsing, then through SpriteEndpointFlow, which resolves image
 * names against that URL. reportSession is the one suspend method here, and it reports failure by
 * throwing.
 */
package ru.valnovia.apps.viju

import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ru.vellanix.apps.tv1000play.model.content.model.request.WatchingItemRequest
import ru.vellanix.apps.tv1000play.model.models.content.ContentSortOrder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import retrofit2.HttpException
import okhttp3.OkHttpClient

/**
 * Implements the contract defined by [ContentRepository] by loading data directly from API with the [ContentService].
 */
class NetworkContentDataSource(
  private val httpClient: OkHttpClient,
  private val contentService: ContentService,
  val miniatureParser: MiniatureParser<List<VttSpriteMiniature>>,
) : ContentRepository {
  override fun getCountries(): Flow<List<Country>> = Coroutines.useLoader {
    contentService.getCountries()
  }

  override fun getGenres(): Flow<List<Genre>> = Coroutines.useLoader {
    contentService.getGenres()
  }

  override fun getContentPage(
    compilationId: Int,
    limit: Int?,
    offset: Int?,
  ): Flow<List<VideoContent>> = Coroutines.useLoader {
    contentService.getPersonalCompilationContent(compilationId, limit, offset).videos
  }

  override fun getFilteredSerials(
    countries: String,
    order: ContentSortOrder?,
    customer: List<String>,
    genres: List<String>,
    decades: List<Int>,
    years: List<Int>,
    year: Int?,
    onlyFree: Int?,
  ): Flow<List<Serial>> = Coroutines.useLoader {
    // A null order gives a null sort; an entry named POPULAR would be sent as "popular",
    // lowercased with Locales.DEFAULT.
    val sort = order?.name?.lowercase(Locales.DEFAULT)
    contentService.getSerials(countries, sort, customer, genres, decades, years, year, onlyFree, false)
  }

  override fun getFilteredMovies(
    countries: String,
    order: ContentSortOrder?,
    customer: List<String>,
    genres: List<String>,
    decades: List<Int>,
    years: List<Int>,
    year: Int?,
    onlyFree: Int?,
  ): Flow<List<Movie>> = Coroutines.useLoader {
    // Uses the same sort mapping as getFilteredSerials, so both endpoints receive the same
    // strings.
    val sort = order?.name?.lowercase(Locales.DEFAULT)
    contentService.getMovies(countries, sort, customer, genres, decades, years, year, onlyFree, false)
  }

  override fun getMovie(
    contentId: String,
  ): Flow<Movie> = Coroutines.useLoader {
    contentService.getMovie(contentId)
  }

  override fun getWatchingItem(
    videoId: String,
    timeInSeconds: Long,
  ): Flow<WatchingItem> = Coroutines.useLoader {
    // This request carries both the time and the video id, while getWatchingProgress sends only
    // the time and passes the device id as its own argument.
    contentService.setWatchingItem(WatchingItemRequest(timeInSeconds, videoId))
  }

  override fun getWatchingProgress(
    deviceId: String,
    timeInSeconds: Long,
  ): Flow<WatchingItem> = Coroutines.useLoader {
    contentService.updateWatchingItem(deviceId, WatchingItemRequest(timeInSeconds))
  }

  @Suppress("RedundantIf")
  override suspend fun reportSession(deviceId: String) {
    // Only 204 and 404 count as success. Any other code, including 200, throws HttpException
    // carrying the response.
    val response = contentService.deleteWatchingItem(deviceId)
    val code = response.code()
    if (code == 404 || code == 204) {
      // We're deleting resource by ID, which is not supposed to fail if not found.
    } else {
      throw HttpException(response)
    }
  }

  override fun getWatchingItems(): Flow<List<WatchingItem>> = Coroutines.useLoader {
    contentService.getContinueWatchingItems()
  }

  override fun getWatchingPage(
    deviceId: String,
    size: Int?,
    page: Int?,
  ): Flow<List<WatchingItem>> = Coroutines.useLoader {
    contentService.getWatchingItems(deviceId, size, page)
  }

  override fun getSerial(serialId: String): Flow<Serial> = Coroutines.useLoader {
    contentService.getSerial(serialId)
  }

  override fun getPagedItems(
    id: String,
    page: Int,
    size: Int,
    limit: Int,
  ): Flow<List<VideoContent>> = Coroutines.useLoader {
    contentService.getSimilarContent(id, page, size, limit).videos
  }

  override fun getItemsPage(
    visitorId: String,
    page: Int,
  ): Flow<List<VideoContent>> = Coroutines.useLoader {
    contentService.getColdRecommendationContent(visitorId, page).videos
  }

  /**
   * The ids are forwarded unchanged, null entries included.
   */
  override fun getItemsByIds(ids: List<String?>): Flow<List<VideoContent>> = Coroutines.useLoader {
    contentService.getContents(ids).videos
  }

  override fun getBlocks(url: String): Flow<List<ResolvedSpriteMiniature>> {
    // The request for url is built and handed to the injected client here, but the channelFlow
    // body below runs only when the returned flow is collected.
    val builder = kg3.a()
    builder.f(url)
    val call = httpClient.c(builder.b())
    // Streams the body of the sprite description file.
    val streams = channelFlow<InputStream> {
      // Forwards every stream the call's flow yields. If the call's flow yields nothing, no lists
      // are emitted.
      call.asFlow().collect { send(it) }
    }
    // Passing this gives the collector access to miniatureParser, and url is the base for
    // resolving image names. Each list is parsed first, then resolved.
    return SpriteEndpointFlow(MiniatureFlow(streams, this), url)
  }
}
