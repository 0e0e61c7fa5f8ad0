/*
 * Declares a source that gives bonus referral programs as a Flow of lists.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

interface BonusReferralProgramRepository {
    fun getBonusReferralPrograms(): Flow<List<BonusReferralProgram>>
}
