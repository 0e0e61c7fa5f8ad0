/*
 * Lists the kinds of main-page block and maps them to wire names through an enum descriptor. Each
 * constant is encoded by its ordinal, and a decoded descriptor index is turned straight back into
 * an entry of values().
 */
package ru.vellanix.apps.tv1000play.model.models.mainpage

import ru.valnovia.apps.viju.Channels
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.EnumDescriptor
import ru.valnovia.apps.viju.KSerializer
import ru.valnovia.apps.viju.PresenterBinding
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.StringSerializer

@PresenterBinding
enum class DisplayType(val slug: String) {

	CONTENT_MOMENTS_LIST("variant 1"),

	MOMENTS_LIST("variant 1"),

	PLAYLISTS_LIST("variant 2"),

	PROMO_LIST("promo block"),

	DSML_RECOMMENDATION(""),

	GENRES_BELT("belt"),

	OFFER_LIST("offers_list"),

	GENRE_SELECT(""),

	LOAD_MORE(""),

	NOT_RECOGNIZED(""),

	WATCHING_ITEMS("");

	companion object {
		fun serializer(): KSerializer<DisplayType> = DisplayTypeSerializer
	}

	/**
	 * Descriptor names are matched to constants purely by position, so the 11 addElement calls
	 * must stay in the same order as the 11 constants. For example, the name belt is index 5 and
	 * decodes to values()[5], which is GENRES_BELT. The slug property is never read by this
	 * serializer.
	 */
	object DisplayTypeSerializer : Channels<DisplayType> {

		override val descriptor: SerialDescriptor = EnumDescriptor("ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType", DisplayType.values().size).apply {

			addElement("content_moments_list", false)
			addElement("moments_list", false)
			addElement("playlists_list", false)
			addElement("promo_block", false)
			addElement("dsml_recommendations", false)
			addElement("belt", false)
			addElement("offers_list", false)
			addElement("GENRE_SELECT", false)
			addElement("LOAD_MORE", false)
			addElement("NOT_RECOGNIZED", false)
			addElement("WATCHING_ITEMS", false)

		}

		fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

		override fun serialize(encoder: Encoder, value: DisplayType) {
			encoder.encodeEnum(descriptor, value.ordinal)
		}

		override fun deserialize(decoder: Decoder) : DisplayType {
			return DisplayType.values()[decoder.decodeEnum(descriptor)]
		}
	}

}
