/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class SnapshotEntity {
    private final SnapshotDataEntity snapshotData;
    private final SnapshotContentEntity snapshotContent;

    public SnapshotEntity(SnapshotDataEntity snapshotData, SnapshotContentEntity snapshotContent) {
        this.snapshotData = snapshotData;
        this.snapshotContent = snapshotContent;
    }

    public SnapshotDataEntity getSnapshotData() {
        return snapshotData;
    }

    public SnapshotContentEntity getSnapshotContent() {
        return snapshotContent;
    }
}
