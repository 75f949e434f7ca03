/*
 * Tracks which JSON-RPC peers are currently registered and tells an optional d listener when one
 * is added or removed. Calling a(peer) hooks a disconnect receiver onto the peer and records it.
 * When that peer disconnects, the receiver calls b(peer), which drops the peer and notifies the
 * listener. Every method synchronizes on the instance, so registration, removal and listener
 * changes never interleave.
 */
package com.facebook.stetho.inspector.a;

import com.facebook.stetho.inspector.jsonrpc.DisconnectReceiver;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

public class a_2 {

    @GuardedBy("this")
    private d listener;

    @GuardedBy("this")
    private final Map<JsonRpcPeer, DisconnectReceiver> receivingPeers =
            new HashMap<JsonRpcPeer, DisconnectReceiver>();

    public synchronized void a(d listener) {
        this.listener = listener;
    }

    public synchronized void b(JsonRpcPeer peer) {
        // The listener is notified only when the peer was actually present, so a second removal,
        // or a removal for an unknown peer, is silent.
        if (receivingPeers.remove(peer) != null && listener != null) {
            listener.a(peer);
        }
    }

    public synchronized boolean a(JsonRpcPeer peer) {
        // A duplicate registration returns false and adds no second disconnect receiver.
        if (receivingPeers.containsKey(peer)) {
            return false;
        }

        UnregisterOnDisconnect receiver = new UnregisterOnDisconnect(peer);
        peer.registerDisconnectReceiver(receiver);
        receivingPeers.put(peer, receiver);
        if (listener != null) {
            listener.b(peer);
        }

        return true;
    }

    private class UnregisterOnDisconnect implements DisconnectReceiver {

        private final JsonRpcPeer peer;

        public UnregisterOnDisconnect(JsonRpcPeer peer) {
            this.peer = peer;
        }

        @Override
        public void onDisconnect() {
            a_2.this.b(peer);
        }
    }

}
