/*
 * Singleton factory; each call builds a new DefaultJsonInstance configured with JsonConfigurer.
 */
package ru.valnovia.apps.viju

object DefaultJsonFactory : Function0<DefaultJsonInstance> {

    override operator fun invoke() = DefaultJsonInstance(config = JsonConfigurer)

}
