package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/** Bonus programs; the referral program is the one the app shows. */
interface BonusApi {

    @wd1("/api/v1/bonus_programs/referral")
    suspend fun fetchReferralPrograms(): List<BonusReferralProgram>
}
