package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

/**
 * The general information of the offers page as a flow (OffersGeneralInfoLoader); as an
 * OffersRepository it gives the flow's first value.
 */
interface GetOffersGeneralInfoUseCase : OffersRepository {
    val offersGeneralInfo: Flow<OffersGeneralInfo>

    override suspend fun getOffersGeneralInfo(): OffersGeneralInfo = offersGeneralInfo.first()
}
