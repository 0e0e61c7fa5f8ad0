package ru.valnovia.apps.viju

/**
 * Класс для хранения настроек рекомендаций
 *
 * @param prefs - хранилище настроек
 */
class QuizPreferences(val prefs: PreferencesManager) : QuizPreferencesSource {

    /**
     * Устанавливает признак, что квиз онбординг уже показан
     *
     * @param shown true - онбординг показан
     */
    override fun setOnboardingShown(shown: Boolean) {
        prefs.putBoolean("PREF_QUIZ_ONBOARDING_WAS_SHOWN", shown)
    }

    /**
     * Сохраняет результат опроса в настройках
     *
     * @param quizEndInfo результат опроса
     */
    override fun saveFilters(quizEndInfo: QuizEndEvent?) {
        // A null result removes all three keys, so a later loadFilters returns null.
        if (quizEndInfo == null) {
            prefs.remove("genre_ids_key")
            prefs.remove("actor_ids_key")
            prefs.remove("content_ids_key")
        } else {
            // Each list is stored as one comma-joined string, e.g. ["12","7"] becomes "12,7";
            // loadFilters splits on the same comma.
            prefs.putString("genre_ids_key", quizEndInfo.genres.joinToString(","))
            prefs.putString("actor_ids_key", quizEndInfo.actors.joinToString(","))
            prefs.putString("content_ids_key", quizEndInfo.films.joinToString(","))
        }
    }

    /**
     * @return результат опроса из настроек или null, если отсутствует
     */
    override fun loadFilters(): QuizEndEvent? {
        val genres = prefs.getString("genre_ids_key")
        val actors = prefs.getString("actor_ids_key")
        val content = prefs.getString("content_ids_key")
        // An empty string maps to an empty list, because "".split(",") would give [""].
        val listGenres: List<String> = if (genres.isNotEmpty()) genres.split(",") else emptyList()
        val listActors: List<String> = if (actors.isNotEmpty()) actors.split(",") else emptyList()
        val listContent: List<String> = if (content.isNotEmpty()) content.split(",") else emptyList()
        // Null only when all three lists are empty, which matches the cleared state.
        if (listActors.isEmpty() && listGenres.isEmpty() && listContent.isEmpty()) return null
        return QuizEndEvent(listGenres, listActors, listContent)
    }

    /**
     * @return true - квиз онбординг уже показан
     */
    override fun isOnboardingShown() = prefs.getBoolean("PREF_QUIZ_ONBOARDING_WAS_SHOWN")
}
