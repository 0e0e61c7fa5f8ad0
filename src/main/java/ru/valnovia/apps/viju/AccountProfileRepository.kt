package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/**
 * The account's profile over the store's billing and the backend's bonus API.
 */
class AccountProfileRepository(
    billing: BillingApi,
    private val bonusApi: BonusApi,
) : ProfileRepository, BillingApi by billing {

    override suspend fun fetchReferralPrograms(): List<BonusReferralProgram> = bonusApi.fetchReferralPrograms()
}
