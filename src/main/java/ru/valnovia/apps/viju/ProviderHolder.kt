package ru.valnovia.apps.viju

/**
 * The class body is empty, and the provider is only stored.
 */
class ProviderHolder(private val provider: ApiService) : SendConfirmationCodeEmailUseCase {
    companion object {
        /** The value ProviderHolderLambda hands out, read afresh on each call. */
        lateinit var value: Any
    }
}
