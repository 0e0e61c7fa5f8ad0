package ru.valnovia.apps.viju;

import ru.vellanix.apps.tv1000play.model.models.content.Genre;

/** Moment DTO helpers for Java callers; they hand on to the top-level functions of ContentMappersKt2.kt. */
public final class VideoMomentDtoKt {
    private VideoMomentDtoKt() {
    }

    /** The fixed "family" genre the sample content carries. */
    public static Genre familyGenre() {
        return ContentMappersKt2Kt.familyGenre();
    }

    /** The quality of a metadata key; an unknown key throws IllegalStateException. */
    public static ChunkOffsetKey qualityFromOffset(String offset) {
        return ContentMappersKt2Kt.qualityFromOffset(offset);
    }
}
