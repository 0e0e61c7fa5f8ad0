/*
 * Predicts an app event for a clicked view. Features come from the prediction context and the
 * lowercased device language, and a text feature from the event name and the listener's activity
 * name. The result goes to the model manager; the first result is recorded under the activity id
 * and, unless it is "other", forwarded.
 */
package ru.valnovia.apps.viju

import java.util.Locale
import com.facebook.appevents.ml.ModelManager
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo

/** Predicts an app event for a clicked view and records the prediction. */
class PredictionRunnable(
    val listener: ClickPredictionListener,
    val predictionContext: JsonObject2,
    val eventName: String,
    val activityId: String
) : Runnable {
    override fun run() {
        // Returns at once if the crash shield has already flagged this object.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val language = (DeviceInfo.getLanguage(SdkConfig.getApplicationContext()) as String)
                .lowercase(Locale.getDefault())
            val featuresInJson = FeatureExtractor.extractFeatures(predictionContext, language)
            var activityName: String? = null
            // The activity name stays null if the listener class is flagged or its getter throws;
            // the text feature is then built with null.
            if (!CrashShield.isObjectCrashing(ClickPredictionListener::class.java)) {
                try {
                    activityName = listener.activityName
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, ClickPredictionListener::class.java)
                }
            }
            val dense = FeatureExtractor.extractTextFeature(eventName, activityName, language)
            // The text feature is already computed at this point, yet a null feature set still
            // ends the run without predicting.
            if (featuresInJson == null) {
                return
            }
            val results = ModelManager.predict(
                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                arrayOf(featuresInJson),
                arrayOf(dense)
            ) ?: return
            // Only the first result is used as the predicted event.
            val eventIndex = results[0]
            PredictionHistory.addPrediction(activityId, eventIndex)
            if (eventIndex != "other") {
                ClickPredictionListener.sendEventRelatedToPrediction(eventIndex, eventName, featuresInJson)
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            // Exceptions are caught and dropped by the branch above, so only Errors reach the
            // crash shield here.
            CrashShield.handleThrowable(t, this)
        }
    }

}
