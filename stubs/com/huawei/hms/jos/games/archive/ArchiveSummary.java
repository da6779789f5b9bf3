/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.archive;

public class ArchiveSummary {
    private final String id;
    private final String descInfo;
    private final long activeTime;
    private final long currentProgress;
    private final long recentUpdateTime;
    private final boolean hasThumbnail;

    public ArchiveSummary(String id, String descInfo, long activeTime, long currentProgress, long recentUpdateTime, boolean hasThumbnail) {
        this.id = id;
        this.descInfo = descInfo;
        this.activeTime = activeTime;
        this.currentProgress = currentProgress;
        this.recentUpdateTime = recentUpdateTime;
        this.hasThumbnail = hasThumbnail;
    }

    public String getId() {
        return id;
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

    public long getRecentUpdateTime() {
        return recentUpdateTime;
    }

    public boolean hasThumbnail() {
        return hasThumbnail;
    }
}
