/*
 * Exposes offer info as a cold flow. Each collection calls the API once and emits its single
 * result, and API failures reach the collector.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

class NetworkFrontendPagesDataSource(
    private val dataSource: OffersGeneralInfoApi
) : OffersInfoSource {

    override val offersInfo: Flow<OffersGeneralInfo> get() {
        return flow { emit(dataSource.getOffersGeneralInfo()) }
    }
}
