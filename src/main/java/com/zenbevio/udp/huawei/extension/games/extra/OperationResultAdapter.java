/*
 * Turns an HMS OperationResult into a SnapshotResultEntity, adapting each archive it holds with
 * ArchiveAdapter. A result without a Difference becomes a plain result; one with a Difference is
 * flagged and carries both the recent and the server archive.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.OperationResult;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;

import java.util.Objects;

public class OperationResultAdapter {
    private static final OperationResultAdapter INSTANCE = new OperationResultAdapter();

    private OperationResultAdapter() {
    }

    public static OperationResultAdapter getInstance() {
        return INSTANCE;
    }

    public SnapshotResultEntity adapt(OperationResult operationResult) {
        if (Objects.isNull(operationResult)) {
            return null;
        }
        ArchiveAdapter archiveAdapter = ArchiveAdapter.getInstance();
        OperationResult.Difference difference = operationResult.getDifference();
        // With no difference the flag is false and both conflict slots are null. With one, the
        // result's own archive is adapted too, so a result made with a null archive and a
        // Difference gives a null snapshot beside the two in conflict.
        if (Objects.isNull(difference)) {
            return new SnapshotResultEntity(false, archiveAdapter.adapt(operationResult.getArchive()), null, null);
        }
        return new SnapshotResultEntity(true, archiveAdapter.adapt(operationResult.getArchive()),
                archiveAdapter.adapt(difference.getRecentArchive()), archiveAdapter.adapt(difference.getServerArchive()));
    }
}
