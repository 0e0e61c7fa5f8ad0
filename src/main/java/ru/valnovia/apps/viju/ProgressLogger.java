/*
 * Forwards each log line to the reporting controller's background worker as a task stamped with
 * milliseconds elapsed since the core's start time.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

public final class ProgressLogger implements LogListener {
    public final ReportingCore owner;

    public ProgressLogger(ReportingCore owner) {
        this.owner = owner;
    }

    @Override
    public final void onLog(String str) {
        ReportingCore core = this.owner;
        Objects.requireNonNull(core);
        long currentTimeMillis = System.currentTimeMillis() - core.startTime;
        ReportingController controller = core.controller;
        controller.backgroundWorker.submit(new LogWriteTask(controller, currentTimeMillis, str));
    }
}
