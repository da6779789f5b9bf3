/*
 * Maps HMS ArchiveSummary values to SnapshotDataEntity and back, singly or as a list, through one
 * shared instance. Both directions pair the same six fields in the same order: id, description,
 * played time, progress, last update time and cover flag.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ArchiveSummaryAdapter {
    private static final ArchiveSummaryAdapter INSTANCE = new ArchiveSummaryAdapter();

    private ArchiveSummaryAdapter() {
    }

    public static ArchiveSummaryAdapter getInstance() {
        return INSTANCE;
    }

    public SnapshotDataEntity adapt(ArchiveSummary archiveSummary) {
        if (Objects.isNull(archiveSummary)) {
            return null;
        }
        return new SnapshotDataEntity(archiveSummary.getId(), archiveSummary.getDescInfo(),
                archiveSummary.getActiveTime(), archiveSummary.getCurrentProgress(),
                archiveSummary.getRecentUpdateTime(), archiveSummary.hasThumbnail());
    }

    /**
     * A null list gives null, while an empty list gives a new empty list. A null element becomes a
     * null entry because adapt returns null for it, so the result keeps the input's size and
     * order.
     */
    public List<SnapshotDataEntity> listAdapt(List<ArchiveSummary> archiveSummaries) {
        if (Objects.isNull(archiveSummaries)) {
            return null;
        }
        List<SnapshotDataEntity> snapshotDataList = new ArrayList<>();
        for (ArchiveSummary archiveSummary : archiveSummaries) {
            snapshotDataList.add(adapt(archiveSummary));
        }
        return snapshotDataList;
    }

    public ArchiveSummary reverseAdapt(SnapshotDataEntity snapshotData) {
        if (Objects.isNull(snapshotData)) {
            return null;
        }
        // The last-modified timestamp goes back into the summary as its recent update time, so a
        // round trip through both methods keeps the time the snapshot was read.
        return new ArchiveSummary(snapshotData.getSnapshotId(), snapshotData.getDescription(),
                snapshotData.getPlayedTime(), snapshotData.getProgressValue(),
                snapshotData.getLastModifiedTimestamp(), snapshotData.isHasCoverImage());
    }
}
