package ru.valnovia.apps.viju;

import com.bumptech.glide.load.Options;

/**
 * Glide's options of a request under the name StringUriLoader hands them on by.
 */
public class Options3 extends LoadOptions {
    public Options3(Options options) {
        super(options);
    }
}
