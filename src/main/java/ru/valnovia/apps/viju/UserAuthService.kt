package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

interface UserAuthService {
    /**
     * Checks email and password together with a captcha token; the result comes wrapped in a
     * ResultHolder.
     */
    fun authenticate(email: String, password: String, captchaToken: String): ResultHolder<UserAuth>
}
