/*
 * Runs as a task continuation that fetches settings over HTTP. On success it parses the JSON,
 * writes it to a cache file with an expiry stamp, saves the instance id in shared preferences and
 * publishes the result. All state lives in the SettingsController passed in: spiCall and
 * settingsRequest drive the request, while jsonParser, settingsCache, settings and settingsTask
 * receive the result. On a network error or an unaccepted status the controller is left unchanged,
 * and the returned task still succeeds with null.
 */
package ru.valnovia.apps.viju;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class SettingsFetchContinuation implements SuccessContinuation {
    public final SettingsController controller;

    public SettingsFetchContinuation(SettingsController controller) {
        this.controller = controller;
    }

    @Override
    public Task then(Object obj) throws SettingsException {
        JsonObject2 settingsJson;
        SettingsSpiCall spiCall = this.controller.spiCall;
        SettingsRequest settingsRequest = this.controller.settingsRequest;

        Objects.requireNonNull(spiCall);
        try {
            Map<String, String> queryParams = spiCall.getQueryParams(settingsRequest);
            HttpRequest request = spiCall.applyHeaders(spiCall.buildRequest(queryParams), settingsRequest);
            Logger logger = (Logger) spiCall.logger;
            String url = (String) spiCall.url;
            logger.canLog(3);
            Logger paramsLogger = (Logger) spiCall.logger;
            queryParams.toString();
            paramsLogger.canLog(2);
            HttpResult response = request.execute();
            int statusCode = response.code;
            ((Logger) spiCall.logger).canLog(2);
            boolean success = true;
            // Only 200, 201, 202 and 203 count as success; 204 or any other code, such as 404,
            // leaves settingsJson null.
            if (!(statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203)) {
                success = false;
            }
            if (success) {
                settingsJson = spiCall.parseJson(response.body);
            } else {
                Logger errorLogger = (Logger) spiCall.logger;
                String failedUrl = (String) spiCall.url;
                errorLogger.canLog(6);
                settingsJson = null;
            }
        } catch (IOException e) {
            ((Logger) spiCall.logger).canLog(6);
            // An IOException while building or executing the request is treated the same as a
            // rejected status.
            settingsJson = null;
        }
        if (settingsJson != null) {
            Settings settings = this.controller.jsonParser.parseSettings(settingsJson);
            long expiresAt = settings.expiresAtMillis;
            SettingsCache settingsCache = this.controller.settingsCache;
            Objects.requireNonNull(settingsCache);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            }
            FileWriter fileWriter = null;
            try {
                try {
                    // Stamps the JSON with the parsed expiry before writing, so the cached copy
                    // carries expires_at.
                    settingsJson.put("expires_at", expiresAt);
                    fileWriter = new FileWriter((File) settingsCache.file);
                    fileWriter.write(settingsJson.toString());
                    fileWriter.flush();
                } catch (Exception e) {
                    // the fetched settings are still applied when caching them fails
                }
            } finally {
                // The close runs even when writing threw, and a failure to close is ignored as
                // well.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                    }
                }
            }
            Objects.requireNonNull(this.controller);
            settingsJson.toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            }
            SettingsController currentController = this.controller;
            String instanceId = currentController.settingsRequest.instanceId;
            SharedPreferences.Editor editor = AppUtils.getSharedPrefs(currentController.context).edit();
            editor.putString("existing_instance_identifier", instanceId);
            // apply() writes the preference asynchronously and does not report failure.
            editor.apply();
            this.controller.settings.set(settings);
            // First completes the current pending task, so anyone already waiting receives
            // appData. Then it swaps in a task that is already complete, so later readers get the
            // same data at once.
            this.controller.settingsTask.get().trySetResult(settings.appData);
            TaskCompletionSource<AppSettingsData> taskCompletionSource = new TaskCompletionSource<>();
            taskCompletionSource.trySetResult(settings.appData);
            this.controller.settingsTask.set(taskCompletionSource);
        }
        return Tasks.forResult(null);
    }
}
