/*
 * Accepts file names of the form prefix, a dash, anything, then .apk; with prefix "base",
 * "base-2.apk" passes but "base.apk" does not.
 */
package ru.valnovia.apps.viju;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFileFilter implements FilenameFilter {
    public final String prefix;

    public ApkFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }
}
