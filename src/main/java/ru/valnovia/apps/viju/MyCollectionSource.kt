/*
 * Serves "my collection" items from fixed in-memory entries rather than from a request. A shared
 * settings object decides which entries are visible, and the same object is read and written
 * through the settings field. hideItem and addItems switch flags in that object, so the next
 * getItems call reflects the change. The ten entry fields each take their value from one of the
 * nested factory objects. Each factory builds one ContentMyCollection with a fixed id, a content
 * type and sample data.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.mycollection.model.ContentMyCollection
import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType
import ru.valnovia.apps.viju.ContentMappersKt.createBabylonBerlin
import ru.valnovia.apps.viju.ContentMappersKt.createHouseSerial
import ru.valnovia.apps.viju.CountryMapper.sampleCriminalMovie
import ru.valnovia.apps.viju.CountryMapper.sampleCriminalMovieDetailed
import ru.valnovia.apps.viju.CountryMapper.sampleDoctorHouseMoment
import ru.valnovia.apps.viju.CountryMapper.sampleDoctorHouseMomentDetailed
import ru.valnovia.apps.viju.CountryMapper.sampleTerminatorMoment

class MyCollectionSource() : MyCollectionDataSource {

    private val settings = LazyFactory.lazy(SettingsFactory)
    private val contentA = LazyFactory.lazy(ContentAFactory)
    private val contentB = LazyFactory.lazy(ContentBFactory)
    private val momentA = LazyFactory.lazy(MomentAFactory)
    private val momentB = LazyFactory.lazy(MomentBFactory)
    private val momentC = LazyFactory.lazy(MomentCFactory)
    private val contentC = LazyFactory.lazy(ContentCFactory)
    private val contentD = LazyFactory.lazy(ContentDFactory)
    private val momentD = LazyFactory.lazy(MomentDFactory)
    private val momentE = LazyFactory.lazy(MomentEFactory)

    override suspend fun getItems(
        contentType: String?, role: String?, offset: Int?, limit: Int?
    ): List<ContentMyCollection> {
        // The empty default is what gets returned for a NONE sync mode and for any contentType and
        // role pair not matched below, including a null contentType.
        var items: List<ContentMyCollection> = listOf()
        if (MyCollectionConstants.modeState.value.mode == SyncStatus.NONE) {
            return items
        }
        // The four content entries are added in a fixed order (A, B, C, D), each only while its
        // flag is set.
        if (contentType == "Content") {
            val contentItems = mutableListOf<ContentMyCollection>()

            if (settings.value.contentAEnabled) {
                contentItems.add(contentA.value)
            }
            if (settings.value.contentBEnabled) {
                contentItems.add(contentB.value)
            }
            if (settings.value.contentCEnabled) {
                contentItems.add(contentC.value)
            }
            if (settings.value.contentDEnabled) {
                contentItems.add(contentD.value)
            }

            items = contentItems
        } else if (contentType == "ContentMoment" && role == "current_user") {
            val momentItems = mutableListOf<ContentMyCollection>()

            if (settings.value.momentDEnabled) {
                momentItems.add(momentD.value)
            }
            if (settings.value.momentEEnabled) {
                momentItems.add(momentE.value)
            }
            momentItems.add(momentA.value)
            momentItems.add(defaultMoment)

            items = momentItems
        } else if (contentType == "ContentMoment" && role == "admin") {
            val momentItems = mutableListOf<ContentMyCollection>()

            if (settings.value.momentBEnabled) {
                momentItems.add(defaultMoment)
            }
            if (settings.value.momentCEnabled) {
                momentItems.add(momentC.value)
            }

            momentItems.add(momentA.value)
            items = momentItems
        }
        return items
    }

    override suspend fun hideItem(id: String) {
        // An id that does not match any branch leaves every flag unchanged and throws nothing.
        // Hiding only switches a flag, so a later addItems or settings change can show the entry
        // again.
        when (id) {
            "fefa5c78-0bba-444c-97cd-e64a2f651274" -> {
                settings.value.contentAEnabled = false
            }

            "38a1f9b6-37e2-446a-abc0-27b5bb1aaa61" -> {
                settings.value.contentBEnabled = false
            }

            "32fbd432-6a34-4137-9263-bdc4aec03679" -> {
                settings.value.momentCEnabled = false
            }
        }
        // The ApiResponse built here is not returned; the function ends with Unit.
        ApiResponse.success(204, Unit)
    }

    override suspend fun addItems(ids: List<String>): List<ContentMyCollection> {
        // The branches are checked in order, so only the first listed id found in ids is enabled.
        // For example, passing both the C and D ids enables only C and returns [contentC]. A list
        // matching none of the three ids throws IllegalStateException from error().
        return when {
            "6de7f88f-05a4-4147-850a-af61e1babf07" in ids -> {
                settings.value.contentCEnabled = true
                listOf(contentC.value)
            }

            "a45878e8-52aa-46b9-a820-a86abe07a397" in ids -> {
                settings.value.contentDEnabled = true
                listOf(contentD.value)
            }

            "67e488c3-c13f-4da5-9ab5-a386a29aedda" in ids -> {
                settings.value.momentBEnabled = true
                listOf(defaultMoment)
            }

            else -> error("Not yet implemented")
        }
    }

    /**
     * The default moment is moment B's entry under another name; the admin branch gates it with
     * momentBEnabled.
     */
    private val defaultMoment: ContentMyCollection
        get() = momentB.value

    /**
     * Returns the current value of MyCollectionConstants.settingsState. The source's flag writes
     * go to that object.
     */
    object SettingsFactory : () -> MyCollectionSettings {
        override operator fun invoke(): MyCollectionSettings {
            return MyCollectionConstants.settingsState.value
        }
    }

    object MomentCFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "9f1e5193-0dab-4b47-a239-9eba7b1a8147",
                contentType = MyCollectionContentType.CONTENT_MOMENT,
                data = sampleTerminatorMoment()
            )
        }
    }

    object MomentAFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "bd07cafa-a5c8-4af0-93c1-9b6390bcb579",
                contentType = MyCollectionContentType.CONTENT_MOMENT,
                data = sampleCriminalMovieDetailed()
            )
        }
    }

    object MomentBFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "4c1e5193-0dab-4b45-a239-9eba7b1a8147",
                contentType = MyCollectionContentType.CONTENT_MOMENT,
                data = sampleDoctorHouseMomentDetailed()
            )
        }
    }

    object MomentDFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "8499ca07-3273-4f28-97d1-435051ca403a",
                contentType = MyCollectionContentType.CONTENT_MOMENT,
                data = sampleCriminalMovie()
            )
        }
    }

    object MomentEFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "8499ca07-3273-4f28-11d1-435051ca403a",
                contentType = MyCollectionContentType.CONTENT_MOMENT,
                data = sampleDoctorHouseMoment()
            )
        }
    }

    object ContentAFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "863061d7-986d-4689-b6e2-03cbbd06322b",
                contentType = MyCollectionContentType.CONTENT,
                data = createPulpFictionMovie()
            )
        }
    }

    object ContentBFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "0ea3d8d8-ea85-4bc4-af7f-7214d77bb393",
                contentType = MyCollectionContentType.CONTENT,
                data = createHouseSerial()
            )
        }
    }

    object ContentCFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "81e65490-4d6a-42d3-9685-5c373921144a",
                contentType = MyCollectionContentType.CONTENT,
                data = createShawshankMovie()
            )
        }
    }

    object ContentDFactory : () -> ContentMyCollection {
        override operator fun invoke(): ContentMyCollection {
            return ContentMyCollection(
                id = "993c885c-a895-4e07-be33-870285c29887",
                contentType = MyCollectionContentType.CONTENT,
                data = createBabylonBerlin()
            )
        }
    }
}
