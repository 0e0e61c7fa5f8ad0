/*
 * Retrofit endpoint that fetches the mobile offers' general info as one suspending GET.
 */
package ru.valnovia.apps.viju

import retrofit2.http.GET
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

public interface OffersGeneralInfoApi {

    @GET("/api/v1/frontend_pages/mobile/offers_general_info")
    public suspend fun getOffersGeneralInfo(): OffersGeneralInfo
}
