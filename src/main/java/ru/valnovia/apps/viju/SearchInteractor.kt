package ru.valnovia.apps.viju

/** The search by the typed text. */
interface TextSearchUseCase

/** The semantic search. */
interface SemanticSearchUseCase

/**
 * The search screen's work: the text search, the semantic search, and the texts it shows
 * ([resourcesProvider]).
 */
class SearchInteractor(
    private val textSearchUseCase: TextSearchUseCase,
    private val semanticSearchUseCase: SemanticSearchUseCase,
    private val resourcesProvider: ResourcesProvider,
)
