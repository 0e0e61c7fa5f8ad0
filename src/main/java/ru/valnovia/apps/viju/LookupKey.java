package ru.valnovia.apps.viju;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Glide's key of two or three classes under the name SerializerCache uses.
 */
public class LookupKey extends MultiClassKey {
}
