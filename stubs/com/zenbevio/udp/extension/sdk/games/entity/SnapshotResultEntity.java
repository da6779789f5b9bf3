/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class SnapshotResultEntity {
    private final boolean difference;
    private final SnapshotEntity snapshot;
    private final SnapshotEntity recentSnapshot;
    private final SnapshotEntity serverSnapshot;

    public SnapshotResultEntity(boolean difference, SnapshotEntity snapshot, SnapshotEntity recentSnapshot, SnapshotEntity serverSnapshot) {
        this.difference = difference;
        this.snapshot = snapshot;
        this.recentSnapshot = recentSnapshot;
        this.serverSnapshot = serverSnapshot;
    }

    public boolean isDifference() {
        return difference;
    }

    public SnapshotEntity getSnapshot() {
        return snapshot;
    }

    public SnapshotEntity getRecentSnapshot() {
        return recentSnapshot;
    }

    public SnapshotEntity getServerSnapshot() {
        return serverSnapshot;
    }
}
