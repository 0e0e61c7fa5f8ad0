/*
 * Passes the token, the OTP code, the flag and either a phone number (showAlert) or an email
 * (showPrompt) to the matching repository call. Whatever that call returns goes straight to
 * output.updateVideo and is neither stored nor checked here.
 */
package ru.valnovia.apps.viju

internal class OtpSender(
    internal val output: VideoListView,
    internal val repository: RequestFactory,
) : BasePresenter<VideoListView>(output), AnalyticsSink {
    override fun showAlert(
        token: String,
        otpCode: String,
        phoneNumber: String,
        flag: Boolean,
    ) {
        val useCase = repository.showTab(token, otpCode, phoneNumber, flag)

        output.updateVideo(useCase)
    }

    override fun showPrompt(
        token: String,
        otpCode: String,
        email: String,
        flag: Boolean,
    ) {
        val useCase = repository.showLanding(token, otpCode, email, flag)

        output.updateVideo(useCase)
    }
}
