/*
 * Retrofit endpoint that fetches the referral bonus programs as a list in a suspending call.
 */
package ru.valnovia.apps.viju

import retrofit2.http.GET
import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

interface BonusReferralApi {

    @GET("/api/v1/bonus_programs/referral")
    suspend fun fetchReferralPrograms(): List<BonusReferralProgram>
}
