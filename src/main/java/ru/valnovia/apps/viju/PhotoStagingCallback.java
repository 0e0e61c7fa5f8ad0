/*
 * Handles the staging result for one slot of a shared batch. On success it stores the returned uri
 * string in uris at its index; on any error, or a missing body or uri, it records the exception in
 * the holder's errors array at that same index. In every case it counts down the shared latch, so
 * a thread waiting on the latch proceeds once the latch's count of results has arrived.
 */
package ru.valnovia.apps.viju;

import java.util.concurrent.CountDownLatch;

public class PhotoStagingCallback implements Item.Callback {
    public final int index;
    public final PhotoStager.StagingHolder result;
    public final String[] uris;
    public final CountDownLatch latch;

    public PhotoStagingCallback(PhotoStager.StagingHolder stagingHolder, String[] uris, int index, CountDownLatch countDownLatch) {
        this.result = stagingHolder;
        this.uris = uris;
        this.index = index;
        this.latch = countDownLatch;
    }

    @Override
    public void onStaged(StagingResult result) {
        try {
            ErrorInfo2 errorInfo2 = result.error;
            if (errorInfo2 != null) {
                String message = errorInfo2.getErrorMessage();
                throw new StagingException(result, message != null ? message : "Error staging photo.");
            }
            JsonObject2 jsonObject2 = result.body;
            if (jsonObject2 == null) {
                throw new ReportableException("Error staging photo.");
            }
            String optString = jsonObject2.optString("uri");
            if (optString == null) {
                throw new ReportableException("Error staging photo.");
            }
            this.uris[this.index] = optString;
        } catch (Exception e) {
            this.result.errors[this.index] = e;
        }
        // Placed outside the try so the countdown also happens after a failure; skipping it would
        // leave the waiting thread blocked.
        this.latch.countDown();
    }
}
