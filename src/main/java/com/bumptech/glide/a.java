package com.bumptech.glide;

/** Glide under its obfuscated name, as the app's Glide modules are handed it (BaseGlideModule). */
public final class a {
    public final Glide glide;

    public a(Glide glide) {
        this.glide = glide;
    }
}
