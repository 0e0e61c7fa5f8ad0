/*
 * Exposes the offers' general info by passing on the wrapped source's offersInfo flow unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

class OffersGeneralInfoSource(private val source: OffersInfoSource): OffersGeneralInfoRepository {

    override fun getOffersInfo(): Flow<OffersGeneralInfo> {
        return source.offersInfo
    }
}
