/*
 * Each call builds a new RepositoryFlow over the host's current repository.
 */
package ru.valnovia.apps.viju

class SessionFlowProvider(private val host: FeatureToggles) : () -> RepositoryFlow<*> {
    override fun invoke(): RepositoryFlow<*> {
        val repository = host.repository
        return RepositoryFlow(RepositoryMapper(14), repository, null)
    }
}
