package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * The main page's recommendations: the user's personal compilation, or, when it is empty, the
 * visitor's cold recommendations (a common selection, not personal). Null when both are empty.
 * [offset] is the compilation's page; the content type is not a parameter of these requests.
 */
class PersonalCompilationSource(
    private val service: ContentService,
    private val visitorIdProvider: VisitorIdProvider,
    private val dispatchers: ConfigProvider,
) : GetPersonalCompilationContentUseCase {

    override fun invoke(limit: Int, offset: Int?, recommendedContentType: ContentKind?): Flow<PersonalCompilation?> =
        emitFlow {
            val personal = service.getPersonalCompilation(limit, offset).videos
            if (personal.isNotEmpty()) {
                PersonalCompilation(personal.map { it.id }, isPersonal = true)
            } else {
                val common = service.getColdRecommendations(visitorIdProvider.getVisitorId(), limit).videos
                if (common.isNotEmpty()) PersonalCompilation(common.map { it.id }, isPersonal = false) else null
            }
        }.performOn(dispatchers.secondary)
}
