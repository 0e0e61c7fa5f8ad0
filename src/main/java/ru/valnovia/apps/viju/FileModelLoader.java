/*
 * Accepts every File model and wraps it unchanged in a FileFetcher, ignoring the requested size
 * and options.
 */
package ru.valnovia.apps.viju;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public LoadData<File> buildLoadData(File model, int width, int height, Options3 options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(File model, Options3 options) {
        return true;
    }
}
