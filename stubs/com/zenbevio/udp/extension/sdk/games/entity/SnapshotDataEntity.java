/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class SnapshotDataEntity {
    private final String snapshotId;
    private final String description;
    private final long playedTime;
    private final long progressValue;
    private final long lastModifiedTimestamp;
    private final boolean hasCoverImage;

    public SnapshotDataEntity(String snapshotId, String description, long playedTime, long progressValue, long lastModifiedTimestamp, boolean hasCoverImage) {
        this.snapshotId = snapshotId;
        this.description = description;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.hasCoverImage = hasCoverImage;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getDescription() {
        return description;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public boolean isHasCoverImage() {
        return hasCoverImage;
    }
}
