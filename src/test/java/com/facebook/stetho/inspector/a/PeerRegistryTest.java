/*
 * Registers a recording callback object, then runs one peer through two calls of a, its disconnect
 * receivers and a call of b; the recorded list must end as exactly one "added" then one "removed".
 */
package com.facebook.stetho.inspector.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;
import com.facebook.stetho.json.ObjectMapper;
import com.facebook.stetho.websocket.SimpleSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** a_2 is the app's copy of Stetho's ChromePeerManager, on Stetho 1.5.1's JsonRpcPeer. */
@RunWith(RobolectricTestRunner.class)
public class PeerRegistryTest {
    @Test
    public void aPeerIsAddedOnceAndRemovedOnceWhenItDisconnects() {
        List<String> heard = new ArrayList<>();
        a_2 peers = new a_2();
        peers.a(new d() {
            @Override
            public void a(JsonRpcPeer peer) {
                heard.add("removed");
            }

            @Override
            public void b(JsonRpcPeer peer) {
                heard.add("added");
            }
        });
        // The stub Session accepts every send and reports itself open, so a JsonRpcPeer can be
        // built without a network socket.
        JsonRpcPeer peer = new JsonRpcPeer(new ObjectMapper(), new Session());

        assertTrue(peers.a(peer));
        // The same peer a second time must give false, and the final list shows it produced no
        // second "added".
        assertFalse(peers.a(peer));
        // Disconnecting before b lets the test require that the two steps together yield only one
        // "removed".
        peer.invokeDisconnectReceivers();
        peers.b(peer);

        assertEquals(List.of("added", "removed"), heard);
    }

    private static class Session implements SimpleSession {
        @Override
        public void sendText(String payload) {
        }

        @Override
        public void sendBinary(byte[] payload) {
        }

        @Override
        public void close(int closeReason, String reasonPhrase) {
        }

        @Override
        public boolean isOpen() {
            return true;
        }
    }
}
