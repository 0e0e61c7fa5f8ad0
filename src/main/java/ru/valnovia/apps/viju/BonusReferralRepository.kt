package ru.valnovia.apps.viju

/**
 * A BonusReferralSource backed by a ProfileRepository it holds privately.
 */
class BonusReferralRepository(
    private val source: ProfileRepository
) : BonusReferralSource
