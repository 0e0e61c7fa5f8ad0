/*
 * Turns an incoming deep-link Uri into a NavCommand by matching its path segments and handing
 * construction to the injected RequestFactory, or returns null when no route fits. Auth links give
 * a command only for a sign-in password restore that carries a token. Playlist links pass their
 * last segment and the momentId query. Movie and series links go through resolveContent.
 */
package ru.valnovia.apps.viju

import android.net.Uri

class DeepLinkRouter(private val contentRepository: RequestFactory) : UriDataSource {

  override fun resolve(uri: Uri): NavCommand? {
    return when {
      uri.pathSegments.contains("auth") -> {
        val type = uri.getQueryParameter("type")
        val step = uri.getQueryParameter("step")
        val formToken = uri.getQueryParameter("token")
        when {
          // If the type, the step or the token doesn't match, the auth branch falls to null rather
          // than to another route.
          type == "sign-in" && step == "password-restore" && formToken != null -> {
            contentRepository.showLanding(formToken, "", "", false)
          }
          else -> null
        }
      }
      uri.pathSegments.contains("playlisty") -> with(uri) {
        contentRepository.openSearchWithDefaults(pathSegments.lastOrNull().orEmpty(), getQueryParameter("momentId").orEmpty())
      }
      uri.pathSegments.contains("filmy") -> resolveContent(uri)
      uri.pathSegments.contains("serialy") -> resolveContent(uri)
      else -> null
    }
  }

  /**
   * Takes the first segment as the content type and the last as the id, so /filmy/42 gives
   * showNotice("42", MOVIE.ordinal, ""). A first segment other than filmy or serialy, as in
   * /ru/filmy/42, throws IllegalStateException from error().
   */
  fun resolveContent(uri: Uri): NavCommand? {
    val pathSegments = uri.pathSegments
    val path = pathSegments.firstOrNull()
    val id = pathSegments.lastOrNull()
    if (path.isNullOrEmpty() || id.isNullOrEmpty()) {
      return null
    } else {
      return when (path) {
        "filmy" -> contentRepository.showNotice(id, ContentKind.MOVIE.ordinal, "")
        "serialy" -> contentRepository.showNotice(id, ContentKind.SERIAL.ordinal, "")
        else -> error("This type content [$path] not support for deep link")
      }
    }
  }
}
