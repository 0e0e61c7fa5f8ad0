/*
 * Adds no behaviour of its own: the constructor hands every argument unchanged to Glide's
 * DecodePath.
 */
package ru.valnovia.apps.viju;

import androidx.core.util.Pools;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.List;

/**
 * Glide's decode path (decoders to a resource, then a transcoder) under the name SerializerCache
 * uses.
 */
public class PathStep<DataType, ResourceType, Transcode> extends DecodePath<DataType, ResourceType, Transcode> {

    /**
     * The decoders turn DataType into ResourceType, and the transcoder turns that into Transcode;
     * the pool lends the lists that collect decoder failures.
     */
    public PathStep(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            ResourceTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
