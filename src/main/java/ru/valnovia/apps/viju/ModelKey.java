/*
 * Makes a model a Glide cache key of the app's own type. Equality, hash, text and disk-cache
 * digest all come from the ObjectKey built from the model.
 */
package ru.valnovia.apps.viju;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

/**
 * The cache key of a model (Glide's ObjectKey): two keys of equal models are equal.
 */
public final class ModelKey implements Key {
    private final ObjectKey key;

    public ModelKey(Object model) {
        this.key = new ObjectKey(model);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Because of the instanceof check, a bare ObjectKey over the same model is never equal.
        return o instanceof ModelKey && key.equals(((ModelKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
