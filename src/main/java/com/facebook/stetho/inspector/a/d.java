package com.facebook.stetho.inspector.a;

import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;

/**
 * Client callback for {@link a_2}
 */
public interface d {
    /**
     * a_2 calls a after a peer is removed and b after a peer is added.
     */
    void a(JsonRpcPeer peer);
    void b(JsonRpcPeer peer);
}
