package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

/**
 * The bonus API of a mock build: the referral programs come from BonusReferralRepository2, the
 * bonus mock that builds them in code, and no request is made.
 */
class MockBonusApi : BonusApi {
    private val mock = BonusReferralRepository2()

    override suspend fun fetchReferralPrograms(): List<BonusReferralProgram> = mock.fetchReferralPrograms()
}
