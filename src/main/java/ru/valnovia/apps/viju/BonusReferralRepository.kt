package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/**
 * A BonusReferralSource backed by a ProfileRepository it holds privately.
 */
class BonusReferralRepository(
    private val source: ProfileRepository
) : BonusReferralSource {

    /** The profile's referral programs from the backend, fetched once per collection. */
    override fun getBonusReferralPrograms(): Flow<List<BonusReferralProgram>> = flow {
        emit(source.fetchReferralPrograms())
    }
}
