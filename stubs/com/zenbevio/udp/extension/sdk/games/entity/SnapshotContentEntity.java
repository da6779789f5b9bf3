/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class SnapshotContentEntity {
    private final byte[] content;

    public SnapshotContentEntity(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
