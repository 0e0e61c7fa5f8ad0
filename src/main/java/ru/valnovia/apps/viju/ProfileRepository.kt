package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/**
 * The account's profile: the subscriptions its store account has bought and the purchase flow
 * (BillingApi), and the referral programs the backend's bonus API gives it.
 */
interface ProfileRepository : BillingApi {

    /** The account's referral programs, fetched from the backend. */
    suspend fun fetchReferralPrograms(): List<BonusReferralProgram>
}
