/*
 * Describes the similar content screen with a fixed tag and a provider that creates a fragment
 * from the content id, content type and video name.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class SimilarFragmentScreen(
    contentId: String,
    typeContent: Int,
    videoName: String,
) : FragmentScope {
    override val tag: String = "SimilarFragment"
    override val fragmentProvider: () -> SimilarContentFragment = SimilarFragmentFactory(contentId, typeContent, videoName)

    class SimilarFragmentFactory(
        private val contentId: String,
        private val typeContent: Int,
        private val videoName: String,
    ) : () -> SimilarContentFragment {
        // Each call builds a new fragment. The type is stored as an Int, and the keys must match
        // the reader's spelling exactly.
        override fun invoke() =
            SimilarContentFragment().apply {
                arguments = bundleOf(
                    "content_id_argument" to contentId,
                    "type_content_key" to typeContent,
                    "video_name_key" to videoName,
                )
            }
    }
}
