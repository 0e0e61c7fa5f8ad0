package ru.valnovia.apps.viju

/** Sends the confirmation code to an e-mail, as ProviderHolder serves it; it declares no members. */
interface SendConfirmationCodeEmailUseCase
