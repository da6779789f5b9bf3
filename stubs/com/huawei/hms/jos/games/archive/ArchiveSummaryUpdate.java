/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.archive;

import android.graphics.Bitmap;

public class ArchiveSummaryUpdate {
    private String descInfo;
    private long activeTime;
    private long currentProgress;
    private Bitmap thumbnail;

    private ArchiveSummaryUpdate() {
    }

    public String getDescInfo() {
        return descInfo;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public static class Builder {
        private final ArchiveSummaryUpdate update = new ArchiveSummaryUpdate();

        public Builder setDescInfo(String descInfo) {
            update.descInfo = descInfo;
            return this;
        }

        public Builder setActiveTime(long activeTime) {
            update.activeTime = activeTime;
            return this;
        }

        public Builder setCurrentProgress(long currentProgress) {
            update.currentProgress = currentProgress;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            update.thumbnail = thumbnail;
            return this;
        }

        public ArchiveSummaryUpdate build() {
            return update;
        }
    }
}
