/*
 * Retrofit API that fetches the list of feature toggles from the custom values endpoint.
 */
package ru.valnovia.apps.viju

import retrofit2.http.GET
import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

interface CustomValuesApi {
  @GET("/api/v1/custom_values")
  suspend fun getCustomValues(): List<VijuFeatureToggle>
}
