package ru.valnovia.apps.viju;

import java.io.IOException;
import java.util.List;

/**
 * Store of the videos kept on the device in the `video` table.
 */
public interface VideoStore {

    /** Removes the stored video with the id of [videoEntity]. */
    void delete(VideoEntity videoEntity);

    /** Removes every stored video. */
    void deleteAll();

    /** The number of stored videos. */
    int count();

    /** Every stored video. */
    List<VideoEntity> getAll();

    /** Writes [videoEntity], replacing a stored video with the same id. */
    void insert(VideoEntity videoEntity) throws IOException;

    /** Whether a video with [id] is stored. */
    boolean exists(String id);
}
