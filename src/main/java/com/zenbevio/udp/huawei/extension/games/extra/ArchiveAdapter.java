/*
 * Converts between an HMS Archive and the extension's SnapshotEntity in both directions. The
 * summary half goes through ArchiveSummaryAdapter, while the content bytes are copied here; null
 * in gives null out either way.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;

import java.util.Objects;

public class ArchiveAdapter {
    private static final ArchiveAdapter INSTANCE = new ArchiveAdapter();

    private ArchiveAdapter() {
    }

    public static ArchiveAdapter getInstance() {
        return INSTANCE;
    }

    public SnapshotEntity adapt(Archive archive) {
        if (Objects.isNull(archive)) {
            return null;
        }
        // An archive without details gives a snapshot whose content is null, not an empty content
        // entity.
        SnapshotContentEntity snapshotContent = Objects.isNull(archive.getDetails()) ? null
                : new SnapshotContentEntity(archive.getDetails().get());
        return new SnapshotEntity(ArchiveSummaryAdapter.getInstance().adapt(archive.getSummary()), snapshotContent);
    }

    public Archive reverseAdapt(SnapshotEntity snapshot) {
        if (Objects.isNull(snapshot)) {
            return null;
        }
        // Details are built even when the snapshot has no content, so the Archive handed on always
        // has a details object, left unset in that case.
        ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
        if (Objects.nonNull(snapshot.getSnapshotContent())) {
            archiveDetails.set(snapshot.getSnapshotContent().getContent());
        }
        return new Archive(ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshot.getSnapshotData()), archiveDetails);
    }
}
