package ru.vellanix.apps.tv1000play.model.models.bonus

/**
 * A referral program given under the names the bonus mock writes: its name is the program's
 * title, its title the description, its free period the duration unit, counted maxUses times, its
 * url the referral link and its content type the info.
 */
fun BonusReferralProgram(
    id: String,
    name: String,
    title: String,
    maxUses: Int,
    url: String,
    freePeriod: String,
    revisionStart: String,
    revisionEnd: String,
    contentType: String,
): BonusReferralProgram = BonusReferralProgram(
    id = id,
    title = name,
    description = title,
    duration = maxUses,
    info = contentType.ifEmpty { null },
    durationUnit = freePeriod,
    startedAt = revisionStart,
    finishedAt = revisionEnd,
    referralUrl = url.ifEmpty { null },
)
