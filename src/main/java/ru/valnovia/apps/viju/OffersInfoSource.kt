/*
 * Exposes general offers information as a flow for collectors to observe.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

interface OffersInfoSource {
   val offersInfo:Flow<OffersGeneralInfo>
}
