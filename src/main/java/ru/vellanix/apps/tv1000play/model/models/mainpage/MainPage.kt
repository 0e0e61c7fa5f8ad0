/*
 * Describes one block of the main page and serializes it by hand with eight optional elements.
 * serialize writes an element only when it differs from its constructor default or when the
 * encoder asks for defaults through shouldEncodeElementDefault. deserialize accepts any subset of
 * elements and falls back to the same defaults, so a page round-trips even when most fields are
 * omitted. Nested belt items and the display type go through the serializers defined in BeltItem
 * and DisplayType.
 */
package ru.vellanix.apps.tv1000play.model.models.mainpage

import ru.valnovia.apps.viju.Channels
import ru.valnovia.apps.viju.CollectionSerializer2
import ru.valnovia.apps.viju.CompositeEncoder
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.DescriptorBase
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.FieldIndexException
import ru.valnovia.apps.viju.IntSerializer
import ru.valnovia.apps.viju.KSerializer
import ru.valnovia.apps.viju.Moment
import ru.valnovia.apps.viju.MomentListSerializer
import ru.valnovia.apps.viju.PresenterBinding
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.StructureDecoder
import ru.valnovia.apps.viju.nullable

@PresenterBinding
data class MainPage (

	val playlistId: String? = null,

	val title: String? = null,

	val categoryTitle: String? = null,

	val displayType: DisplayType = DisplayType.NOT_RECOGNIZED,

	val position: Int? = null,

	val contentMomentsList: List<Moment>? = null,

	val beltItems: List<BeltItem>? = null,

	val offerIds: List<String>? = null

) {

	companion object {
		fun serializer(): KSerializer<MainPage> = MainPageSerializer
	}

	object MainPageSerializer : kotlinx.serialization.internal.GeneratedSerializer<MainPage> {

		/**
		 * Every element is flagged optional with true, so no missing-field check runs after
		 * decoding. Indices 0 to 7 follow the constructor order and are shared by all the methods
		 * below.
		 */
		override val descriptor: SerialDescriptor = DescriptorBase("ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage", this, 8).apply {

			addElement("playlist_id", true)
			addElement("title", true)
			addElement("category_title", true)
			addElement("display_type", true)
			addElement("position", true)
			addElement("content_moments_list", true)
			addElement("belt_items", true)
			addElement("offer_ids", true)
		}

		/**
		 * The serializers are listed in index order, and every element is wrapped in nullable
		 * except the display type, which is never null.
		 */
		override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
				nullable(StringSerializer),
				nullable(StringSerializer),
				nullable(StringSerializer),
				DisplayType.DisplayTypeSerializer,
				nullable(IntSerializer),
				nullable(MomentListSerializer),
				nullable(CollectionSerializer2(BeltItem.BeltItemSerializer, 0)),
				nullable(CollectionSerializer2(StringSerializer, 0))
		)

		override fun serialize(encoder: Encoder, value: MainPage) {
			val output: CompositeEncoder = encoder.beginStructure(descriptor)
			with(output) {

					// Each check compares against the constructor default, so an element is
					// skipped when it holds that default. With an encoder that does not ask for
					// defaults, a page with only title set writes just the title element.
					if (shouldEncodeElementDefault(descriptor, 0) || value.playlistId != null){
						encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.playlistId)
					}

					if (shouldEncodeElementDefault(descriptor, 1) || value.title != null){
						this.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
					}


					if (shouldEncodeElementDefault(descriptor, 2) || value.categoryTitle != null) {
						encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.categoryTitle)
					}

					// displayType defaults to NOT_RECOGNIZED rather than null, so that constant is
					// the value skipped here, and deserialize restores it when the element is
					// absent.
					if (shouldEncodeElementDefault(descriptor, 3) || value.displayType != DisplayType.NOT_RECOGNIZED) {
						encodeSerializableElement(descriptor, 3, DisplayType.DisplayTypeSerializer, value.displayType)
					}

					if (shouldEncodeElementDefault(descriptor, 4) || value.position != null){
						encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.position)
					}

					if (shouldEncodeElementDefault(descriptor, 5) || value.contentMomentsList != null){
						encodeNullableSerializableElement(descriptor, 5, MomentListSerializer, value.contentMomentsList)
					}

					if (shouldEncodeElementDefault(descriptor, 6) || value.beltItems != null){
						encodeNullableSerializableElement(descriptor, 6, CollectionSerializer2(BeltItem.BeltItemSerializer, 0), value.beltItems)
					}

					if (shouldEncodeElementDefault(descriptor, 7) || value.offerIds != null){
						encodeNullableSerializableElement(descriptor, 7, CollectionSerializer2(StringSerializer, 0), value.offerIds)
					}

					endStructure(descriptor)
			}
		}

		override fun deserialize(decoder: Decoder): MainPage {
			val composite: StructureDecoder = decoder.beginStructure(descriptor)

			var playlistId: String? = null
			var title: String? = null
			var categoryTitle: String? = null
			// displayType is held as nullable so that an absent display_type element shows up as
			// null and is replaced by NOT_RECOGNIZED when the page is built.
			var displayType: DisplayType? = null
			var position: Int? = null
			var contentMomentsList: List<Moment>? = null
			var beltItems: List<BeltItem>? = null
			var offerIds: List<String>? = null

			with(composite) {

				// Sequential mode reads all eight indices in order. The other branch takes indices
				// in any order until -1, passes each field's current value in as the previous
				// value, and throws FieldIndexException for any other index outside 0..7.
				if (decodeSequentially()) {

					playlistId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
					title = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
					categoryTitle = decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
					displayType = decodeSerializableElement(descriptor, 3, DisplayType.DisplayTypeSerializer, null)
					position = decodeNullableSerializableElement(descriptor, 4, IntSerializer, null)
					contentMomentsList = decodeNullableSerializableElement(descriptor, 5, MomentListSerializer, null) as List<Moment>?
					beltItems = decodeNullableSerializableElement(descriptor, 6, CollectionSerializer2(BeltItem.BeltItemSerializer, 0), null) as List<BeltItem>?
					offerIds = decodeNullableSerializableElement(descriptor, 7, CollectionSerializer2(StringSerializer, 0), null) as List<String>?

				} else {

					loop@ while (true) {

						when (val index = decodeElementIndex(descriptor)
						) {

							0 -> playlistId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, playlistId)
							1 -> title = decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
							2 -> categoryTitle = decodeNullableSerializableElement(descriptor, 2, StringSerializer, categoryTitle)
							3 -> displayType = decodeSerializableElement(descriptor, 3, DisplayType.DisplayTypeSerializer, displayType)
							4 -> position = decodeNullableSerializableElement(descriptor, 4, IntSerializer, position)
							5 -> contentMomentsList = decodeNullableSerializableElement(descriptor, 5, MomentListSerializer, contentMomentsList) as List<Moment>?
							6 -> beltItems = decodeNullableSerializableElement(descriptor, 6, CollectionSerializer2(BeltItem.BeltItemSerializer, 0), beltItems) as List<BeltItem>?
							7 -> offerIds = decodeNullableSerializableElement(descriptor, 7, CollectionSerializer2(StringSerializer, 0), offerIds) as List<String>?
							-1 -> break@loop
							else -> throw FieldIndexException(index)

						}
					}
				}

				endStructure(descriptor)
			}

			// Example: input holding only display_type belt and belt_items yields GENRES_BELT with
			// those belt items and every other field null. With no display_type at all, the result
			// carries NOT_RECOGNIZED.
			return MainPage (

				playlistId = playlistId,
				title = title,
				categoryTitle = categoryTitle,
				displayType = displayType ?: DisplayType.NOT_RECOGNIZED,
				position = position,
				contentMomentsList = contentMomentsList,
				beltItems = beltItems,
				offerIds = offerIds
			)
		}

	}
}
