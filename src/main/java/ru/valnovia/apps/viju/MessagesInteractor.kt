package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.domain.ChatInteractor

/** The chat's configuration. */
interface MessagesConfiguration

/** The chat user's data. */
interface UserInfoRepository

/** The chat's API. */
interface ApiRepository

/** The chat's messages kept on the device. */
interface CachedMessagesInteractor

/**
 * The chat SDK's interactor, as the work on the chat's messages and their draft names it: the work
 * behind the SDK's current chat.
 */
class MessagesInteractor(
    configuration: MessagesConfiguration,
    userInfoRepository: UserInfoRepository,
    apiRepository: ApiRepository,
    cachedMessagesInteractor: CachedMessagesInteractor,
) : ChatInteractor(UsedeskChatSdk.requireInstance())
