/*
 * Describes one item of a main-page belt and serializes it by hand through a descriptor of six
 * required elements with snake_case names such as background_color and genres_slugs. serialize
 * writes all six elements in index order inside one structure. deserialize reads them either
 * sequentially or by index lookup, records each element it reads in a bit mask, and checks that
 * mask before building the item. MainPage reuses BeltItemSerializer for its list of belt items.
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
import ru.valnovia.apps.viju.PresenterBinding
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.StructureDecoder
import ru.valnovia.apps.viju.collectMissingFields
import ru.valnovia.apps.viju.nullable

@PresenterBinding
data class BeltItem(

	val id: String,

	val name: String,

	val backgroundColor: String?,

	val position: Int,

	val genresSlugs: List<String>,

	val icon: String?

) {
	companion object {
		fun serializer(): KSerializer<BeltItem> = BeltItemSerializer
	}

	object BeltItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<BeltItem> {

		/**
		 * Element indices 0 to 5 follow the constructor order, and serialize, deserialize and
		 * childSerializers all rely on that same order, so adding or moving a field means changing
		 * all four together.
		 */
		override val descriptor: SerialDescriptor = DescriptorBase("ru.vellanix.apps.tv1000play.model.models.mainpage.BeltItem", this, 6).apply {

			addElement("id", false)
			addElement("name", false)
			addElement("background_color", false)
			addElement("position", false)
			addElement("genres_slugs", false)
			addElement("icon", false)
		}

		override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
				StringSerializer,
				StringSerializer,
				nullable(StringSerializer),
				IntSerializer,
				CollectionSerializer2(StringSerializer, 0),
				nullable(StringSerializer)
		)

		override fun serialize(encoder: Encoder, value: BeltItem) {
			val output: CompositeEncoder = encoder.beginStructure(descriptor)
			with(output) {

				encodeStringElement(descriptor, 0, value.id)
				encodeStringElement(descriptor, 1, value.name)
				// A null backgroundColor or icon is still written as an element, because every
				// element is marked required on read.
				encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.backgroundColor)
				encodeIntElement(descriptor, 3, value.position)
				encodeSerializableElement(descriptor, 4, CollectionSerializer2(StringSerializer, 0), value.genresSlugs)
				encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.icon)

				endStructure(descriptor)
			}
		}

		override fun deserialize(decoder: Decoder): BeltItem {
			val composite: StructureDecoder = decoder.beginStructure(descriptor)

			var id: String? = null
			var name: String? = null
			var backgroundColor: String? = null
			var position = 0
			var genresSlugs: List<String>? = null
			var icon: String? = null
			// bit mask of the elements that have been read
			var seen = 0

			with(composite) {

				// In sequential mode the code reads indices 0 to 5 in order and sets the mask
				// straight to 63, all six bits, without tracking each element.
				if (decodeSequentially()) {

					id = decodeStringElement(descriptor, 0)
					name = decodeStringElement(descriptor, 1)
					backgroundColor = decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
					position = decodeIntElement(descriptor, 3)
					genresSlugs = decodeSerializableElement(descriptor, 4, CollectionSerializer2(StringSerializer, 0), null) as List<String>
					icon = decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
					seen = 63

				} else {

					// Otherwise indices arrive in any order until -1 ends the loop, and each
					// branch sets its own bit (1, 2, 4, 8, 16, 32). A repeated key sets the same
					// bit again, which leaves the mask unchanged. An index other than 0..5 or -1
					// raises FieldIndexException.
					loop@ while (true) {

						when (val index = decodeElementIndex(descriptor)) {

							-1 -> break@loop
							0 -> {
								id = decodeStringElement(descriptor, 0)
								seen = seen or 1
							}
							1 -> {
								name = decodeStringElement(descriptor, 1)
								seen = seen or 2
							}
							2 -> {
								backgroundColor = decodeNullableSerializableElement(descriptor, 2, StringSerializer, backgroundColor)
								seen = seen or 4
							}
							3 -> {
								position = decodeIntElement(descriptor, 3)
								seen = seen or 0x8
							}
							4 -> {
								genresSlugs = decodeSerializableElement(descriptor, 4, CollectionSerializer2(StringSerializer, 0), genresSlugs) as List<String>
								seen = seen or 0x10
							}
							5 -> {
								icon = decodeNullableSerializableElement(descriptor, 5, StringSerializer, icon)
								seen = seen or 0x20
							}
							else -> throw FieldIndexException(index)

						}
					}
				}

				endStructure(descriptor)
			}

			// all six elements are required
			if ((seen and 0x3f) != 63) {
				// Example: if position is absent, seen is 1+2+4+16+32 = 55, and 55 and 0x3f = 55
				// differs from 63, so collectMissingFields receives the mask, the expected 63 and
				// the descriptor.
				collectMissingFields(seen, 63, descriptor)
			}

			// id, name and genresSlugs are forced non-null with !!, while position keeps its
			// initial 0 if it was never read.
			return BeltItem(

				id = id!!,
				name = name!!,
				backgroundColor = backgroundColor,
				position = position,
				genresSlugs = genresSlugs!!,
				icon = icon
			)
		}
	}
}
