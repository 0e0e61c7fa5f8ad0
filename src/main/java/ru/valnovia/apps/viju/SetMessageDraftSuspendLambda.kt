/*
 * Suspending extension that passes the draft and true to d.g on the interactor.
 */
package ru.valnovia.apps.viju

internal suspend fun ChatInteractor.setMessageDraft(draft: xt4) = d.g(draft, true)
