package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/**
 * The referral programs from the backend's bonus API, fetched once per collection.
 */
class BonusReferralNetworkSource(private val api: BonusApi) : BonusReferralProgramRepository {
    override fun getBonusReferralPrograms(): Flow<List<BonusReferralProgram>> = flow {
        emit(api.fetchReferralPrograms())
    }
}
