package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country

/** The country as the UI's code/title pair (see [ContentMapper.toCountryData]). */
fun Country.toCountryData(): CodeTitle = ContentMapper.toCountryData(this)

/** The actor as the UI's actor model (see [ContentMapper.toActorData]). */
fun Actor.toActorData(): UiActor = ContentMapper.toActorData(this)
