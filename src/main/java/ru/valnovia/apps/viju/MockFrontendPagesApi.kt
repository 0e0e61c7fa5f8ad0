package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

/**
 * The page texts of a mock build: the offers' texts are the ones OffersInfoProvider builds in
 * code; no request is made.
 */
class MockFrontendPagesApi : FrontendPagesApi {
    private val mock = OffersInfoProvider()

    override suspend fun getOffersGeneralInfo(): OffersGeneralInfo = mock.getOffersGeneralInfo()
}
