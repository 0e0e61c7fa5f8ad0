/*
 * A channel config whose close completes the sender. All other behavior comes from ChannelConfig.
 */
package ru.valnovia.apps.viju

class ResourceCloser(
    val sender: ChannelSender,
    val readChannel: ReadChannel,
    val writeChannel: WriteChannel,
    enabled: Boolean,
    parentReadChannel: ReadChannel,
    parentWriteChannel: WriteChannel
) : ChannelFactory.ChannelConfig(enabled, parentReadChannel, parentWriteChannel) {

    override fun close() {
        // Passes -1L and two true flags with no cause.
        this.sender.complete(-1L, true, true, null)
    }
}
