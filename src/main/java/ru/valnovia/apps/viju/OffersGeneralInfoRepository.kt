package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

/**
 * The general information of the offers page (OffersGeneralInfoSource). Not the offers list,
 * which OffersSource gives.
 */
interface OffersGeneralInfoRepository {

    fun getOffersInfo(): Flow<OffersGeneralInfo>
}
