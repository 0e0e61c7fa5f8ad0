package ru.valnovia.apps.viju;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import java.util.List;

/**
 * Glide's load path (the decode paths from a data class to a transcode class) under the name
 * SerializerCache uses.
 */
public class Descriptor<Data, ResourceType, Transcode> extends LoadPath<Data, ResourceType, Transcode> {

    public Descriptor(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
