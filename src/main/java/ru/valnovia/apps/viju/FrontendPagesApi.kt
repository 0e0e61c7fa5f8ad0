package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo
import retrofit2.http.GET

/** Texts of the app's pages that the backend serves. */
interface FrontendPagesApi {

    @GET("/api/v1/frontend_pages/mobile/offers_general_info")
    suspend fun getOffersGeneralInfo(): OffersGeneralInfo
}
