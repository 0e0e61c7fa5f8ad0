/*
 * Supplies the offers screen's general info from fixed Russian texts. No network or storage is
 * read.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersLists
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersTexts

class OffersInfoProvider : OffersRepository {
    override suspend fun getOffersGeneralInfo(): OffersGeneralInfo {

        // The texts hold a title and a cancellation note, and the list holds three feature lines.
        // Each call builds a new object.
        val offersGeneralInfo = OffersGeneralInfo(
            OffersTexts("Подписка Tvexa", "Подписку можно отменить в любой момент!"),
            OffersLists(listOf("Фильмы, сериалы и ТВ-каналы", "Никаких доплат", "Без рекламы"))
        )
        return offersGeneralInfo
    }
}
