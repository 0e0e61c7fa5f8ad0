package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram
import retrofit2.http.GET

/** Bonus programs; the referral program is the one the app shows. */
interface BonusApi {

    @GET("/api/v1/bonus_programs/referral")
    suspend fun fetchReferralPrograms(): List<BonusReferralProgram>
}
