/*
 * Exposes referral programs by returning the source repository's bonusReferralPrograms flow
 * unchanged on each call.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram
import kotlinx.coroutines.flow.Flow

class ReferralProgramsRepositoryImpl  constructor(
    private val source: BonusReferralProgramRepository
) : BonusReferralProvider {

    override fun observeReferralPrograms(): Flow<List<BonusReferralProgram>> = source.bonusReferralPrograms

}
