/*
 * Immutable display model of one bonus, with nullable info and referral URL fields.
 */
package ru.valnovia.apps.viju

data class BonusUi(
  val id: String,
  val title: String,
  val description: String,
  val duration: Int,
  val info: String?,
  val durationUnit: String,
  val startedAt: String,
  val finishedAt: String,
  val referralUrl: String?,
)
