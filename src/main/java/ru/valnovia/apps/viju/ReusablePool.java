package ru.valnovia.apps.viju;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Glide's transcoder that hands a resource back unchanged, under the name SerializerCache uses.
 */
public class ReusablePool<Z> extends UnitTranscoder<Z> {
}
