/*
 * Builds an HMS ArchiveSummaryUpdate from the extension's SnapshotChangeEntity through one shared
 * instance; a null change gives null.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;

import java.util.Objects;

public class ArchiveSummaryUpdateAdapter {
    private static final ArchiveSummaryUpdateAdapter INSTANCE = new ArchiveSummaryUpdateAdapter();

    private ArchiveSummaryUpdateAdapter() {
    }

    public static ArchiveSummaryUpdateAdapter getInstance() {
        return INSTANCE;
    }

    public ArchiveSummaryUpdate adapt(SnapshotChangeEntity snapshotChange) {
        if (Objects.isNull(snapshotChange)) {
            return null;
        }
        // Only description, played time, progress and cover image are copied. The update has no id
        // or timestamp, so the caller names the archive it applies to; a null cover is passed on
        // as it is.
        return new ArchiveSummaryUpdate.Builder()
                .setDescInfo(snapshotChange.getDescription())
                .setActiveTime(snapshotChange.getPlayedTime())
                .setCurrentProgress(snapshotChange.getProgressValue())
                .setThumbnail(snapshotChange.getCoverImage())
                .build();
    }
}
