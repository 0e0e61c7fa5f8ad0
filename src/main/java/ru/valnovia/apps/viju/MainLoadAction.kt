/*
 * Sets the view model's subscription status from the user, then calls getMainPage(page, 25) and
 * holds each emission until featureToggleManager.awaitToggles returns.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage

class MainLoadAction(private val viewModel: MainViewModel, private val page: Int) {
    suspend fun load(uiUser: UiUser): Flow<List<MainPage>> {
        viewModel.subscriptionStatusFlow.value = subscriptionStatus(uiUser)

        return viewModel.mainPageRepository
            .getMainPage(page, 25)
            .onEach { viewModel.featureToggleManager.awaitToggles() }
    }
}
