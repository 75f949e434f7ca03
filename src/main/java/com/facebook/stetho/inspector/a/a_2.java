package com.facebook.stetho.inspector.a;

import com.facebook.stetho.inspector.jsonrpc.DisconnectReceiver;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks registered peers. The listener d hears of each peer once when it is added and once when
 * it is removed.
 */
public class a_2 {

    @GuardedBy("this")
    private d b;

    @GuardedBy("this")
    private final Map<JsonRpcPeer, DisconnectReceiver> a =
            new HashMap<JsonRpcPeer, DisconnectReceiver>();

    public synchronized void a(d listener) {
        this.b = listener;
    }

    /**
     * Also called from the peer's disconnect receiver. Removing a peer that is not registered does
     * nothing and does not notify the listener.
     */
    public synchronized void b(JsonRpcPeer peer) {
        if (a.remove(peer) != null && b != null) {
            b.a(peer);
        }
    }

    /**
     * Returns false for a peer that is already registered, so d.b fires only on the first
     * registration.
     */
    public synchronized boolean a(JsonRpcPeer peer) {
        if (a.containsKey(peer)) {
            return false;
        }

        a_3 r = new a_3(peer);
        peer.registerDisconnectReceiver(r);
        a.put(peer, r);
        if (b != null) {
            b.b(peer);
        }

        return true;
    }

    private class a_3 implements DisconnectReceiver {

        private final JsonRpcPeer a;

        public a_3(JsonRpcPeer peer) {
            this.a = peer;
        }

        @Override
        public void onDisconnect() {
            a_2.this.b(a);
        }
    }

}
