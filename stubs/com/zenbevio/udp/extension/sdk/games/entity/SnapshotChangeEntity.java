/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

import android.graphics.Bitmap;

public class SnapshotChangeEntity {
    private final String description;
    private final long playedTime;
    private final long progressValue;
    private final Bitmap coverImage;

    public SnapshotChangeEntity(String description, long playedTime, long progressValue, Bitmap coverImage) {
        this.description = description;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
        this.coverImage = coverImage;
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

    public Bitmap getCoverImage() {
        return coverImage;
    }
}
