/*
 * Interface exposing general offer information as a suspending source for implementers to provide.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

interface OffersSource2 {

    val offersInfo: SuspendingSource<OffersGeneralInfo>
}
