package ru.valnovia.apps.viju

/**
 * The bonus programs use case (BonusRepository: the referral programs, collected on the
 * background dispatcher) under the name its implementations and the Java factories use.
 */
interface BonusReferralSource : BonusReferralProgramRepository

/**
 * The referral programs as ReferralProgramsRepositoryImpl reads them from its source.
 */
val BonusReferralProgramRepository.bonusReferralPrograms
    get() = getBonusReferralPrograms()
