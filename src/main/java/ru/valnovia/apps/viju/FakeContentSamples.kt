package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * Fixed sample serials and episodes of FakeContentRepository; each call returns a new object.
 */
fun createHouseSerial(): Serial = Serial(
    id = "fe969468-9376-47c6-8a71-2e3dfc727ea1",
    title = "Доктор Хаус",
    titleEn = "House, M.D.",
    year = 2004,
    genres = listOf(familyGenre()),
)

fun createBabylonBerlin(): Serial = Serial(
    id = "a45878e8-52aa-46b9-a820-a86abe07a397",
    title = "Вавилон-Берлин",
    titleEn = "Babylon Berlin",
    year = 2017,
    genres = listOf(actionGenre()),
)

/** An episode of the House serial (createHouseSerial). */
fun createHouseOkkama(): Episode = Episode(
    id = "0c0a3c4e-6b1d-4d55-9a0e-3f1f7d2b8e61",
    title = "Бритва Оккама",
    titleEn = "Occam's Razor",
    year = 2004,
)
