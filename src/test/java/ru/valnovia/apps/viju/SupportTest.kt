package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.subscribersAccount
import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage
import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.entity.UsedeskOfflineForm

/**
 * Support: the account's support cell opens the support chat form; a sent form starts the
 * chat (the chat SDK's stand-in) with the name and e-mail given, which are kept for the next visit,
 * and a message typed in the chat is sent and shown in the chat's messages page, the newest first;
 * once the chat goes away, the chat screen offers the offline form, which may be sent once its
 * fields are given, and is sent and shown sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class SupportTest {

    @get:Rule
    val backend = Backend()

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.descendants() }?.toList() ?: emptyList())

    @Test
    fun supportCellOpensTheChatFormAndASentFormStartsTheChat() {
        val activity = subscribersAccount()
        val account = activity.screen<AccountFragment>()
        account.binding.cellSupport.performClick()
        idle()
        val support = activity.screen<SupportChatFragment>()

        support.binding.supportName.setText("Tester")
        support.binding.supportEmail.setText("tester@example.com")
        support.binding.startChatButton.performClick()
        idle()

        val chat = support.childFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        assertTrue(chat.isConnected)
        // Messages typed in the chat are sent and shown in the messages page, the newest first.
        val views = chat.requireView().descendants()
        views.filterIsInstance<EditText>().single().setText("Earlier")
        views.filterIsInstance<Button>().single().performClick()
        views.filterIsInstance<EditText>().single().setText("Hello")
        views.filterIsInstance<Button>().single().performClick()
        val list = chat.childFragmentManager.fragments.filterIsInstance<MessagesPage>().single().holders!!.recyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("Hello", "Earlier"), (0..1).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        val preferences = RunningApp.application.component.provideChatPreferences()
        assertEquals("tester@example.com", preferences.email)
        assertEquals("Tester", preferences.name)

        val sdkChat = UsedeskChatSdk.requireInstance()
        sdkChat.disconnect()
        idle()
        val form = chat.childFragmentManager.fragments.filterIsInstance<OfflineFormPage>().single().holders!!
        form.name.setText("Tester")
        form.email.setText("tester@example.com")
        assertFalse(form.send.isEnabled)
        form.message.setText("Please call back")
        assertTrue(form.send.isEnabled)
        form.send.performClick()
        idle()
        assertEquals("Sent", form.status.text.toString())
        assertEquals(listOf(UsedeskOfflineForm("Tester", "tester@example.com", "Please call back")), sdkChat.offlineForms)
    }
}
