/*
 * Supplies offers general info as a Flow by passing offersInfo and the config provider's secondary
 * value to ErrorReporter.withDispatcher, which is called again on each read.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

class OffersGeneralInfoLoader(
    val offersSource: OffersSource2,
    val userSource: ConfigProvider
) : GetOffersGeneralInfoUseCase {
    override val offersGeneralInfo: Flow<OffersGeneralInfo>
        get() = ErrorReporter.withDispatcher(offersSource.offersInfo, userSource.secondary)
}
