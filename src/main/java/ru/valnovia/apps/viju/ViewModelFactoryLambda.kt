/*
 * Each call wraps the producer's result, cast to ViewModelProducer, in a new ViewModelFactory.
 */
package ru.valnovia.apps.viju

class ViewModelFactoryLambda(val producer: () -> Any) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory = ViewModelFactory(producer() as ViewModelProducer)
}
