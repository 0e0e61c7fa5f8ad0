package ru.valnovia.apps.viju;

/**
 * What a photo staging request tells its callback (Item.Callback). Both calls have a default so
 * that a callback writes only the one it needs: onCompleted is told when a request completes and
 * by default hands the result on to onStaged, which by default does nothing.
 */
public interface StagingListener {

    default void onStaged(StagingResult result) {
    }

    default void onCompleted(StagingResult result) {
        onStaged(result);
    }
}
