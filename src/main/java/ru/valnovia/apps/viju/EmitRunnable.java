/*
 * Builds one outgoing event packet for an EventSocket and sends it at once or queues it, depending
 * on whether the socket is connected. It reads and advances the socket's shared ack counter.
 */
package ru.valnovia.apps.viju;

public class EmitRunnable implements Runnable {
    public final EventSocket socket;
    public final String event;
    public final Object[] args;
    public final AckCallback ackCallback;

    public EmitRunnable(EventSocket socket, String event, Object[] args, AckCallback ackCallback) {
        this.socket = socket;
        this.event = event;
        this.args = args;
        this.ackCallback = ackCallback;
    }

    @Override
    public void run() {
        // The payload is the event name followed by each argument in order. For example, event
        // "msg" with args [1, "x"] gives ["msg", 1, "x"], and null args give just ["msg"].
        JsonArray2 payload = new JsonArray2();
        payload.items.add(this.event);
        if (this.args != null) {
            for (Object obj : this.args) {
                payload.items.add(obj);
            }
        }
        SocketPacket packet = new SocketPacket<Object>(2, payload);
        // The callback is stored under the current counter value, which also becomes the packet
        // id. The counter then advances, so the next acked emit gets a different id.
        if (this.ackCallback != null) {
            EventSocket.LOGGER.fine(String.format("emitting packet with ack id %d", new Object[]{Integer.valueOf(this.socket.ackCounter)}));
            this.socket.acks.put(this.socket.ackCounter, this.ackCallback);
            packet.id = this.socket.ackCounter;
            this.socket.ackCounter++;
        }
        // While disconnected, the packet waits in sendBuffer instead of being sent.
        if (this.socket.connected) {
            EventSocket.sendPacket(this.socket, packet);
        } else {
            this.socket.sendBuffer.add(packet);
        }
    }
}
