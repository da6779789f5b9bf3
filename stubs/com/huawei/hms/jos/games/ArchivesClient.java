/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.OperationResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/** The signed-in player's archives, kept in memory: one copy each, so loading never meets a conflict. */
public class ArchivesClient {
    public static final int NO_DRIVE_ACCESS = 7201;
    public static final int NO_SUCH_ARCHIVE = 7202;
    public static final int TOO_LARGE = 7203;
    private static final int LIMIT_THUMBNAIL_SIZE = 512 * 1024;
    private static final int LIMIT_DETAILS_SIZE = 3 * 1024 * 1024;
    private static final Map<String, Archive> ARCHIVES = new LinkedHashMap<>();
    private static final Map<String, Bitmap> THUMBNAILS = new HashMap<>();
    private static int lastId;
    private static long lastUpdateTime;

    private final boolean driveGranted;

    ArchivesClient(boolean driveGranted) {
        this.driveGranted = driveGranted;
    }

    /**
     * The limit is a fixed number here; the HMS client gets it from the game service.
     */
    public Task<Integer> getLimitThumbnailSize() {
        return run(() -> LIMIT_THUMBNAIL_SIZE);
    }

    public Task<Integer> getLimitDetailsSize() {
        return run(() -> LIMIT_DETAILS_SIZE);
    }

    /**
     * isSupportCache is ignored here; in HMS it decides whether the archive may be cached while
     * offline.
     */
    public Task<ArchiveSummary> addArchive(ArchiveDetails details, ArchiveSummaryUpdate update, boolean isSupportCache) {
        return run(() -> store("archive-" + (++lastId), update.getDescInfo(), update.getActiveTime(),
                update.getCurrentProgress(), update.getThumbnail(), details).getSummary());
    }

    public Task<Intent> getShowArchiveListIntent(String title, boolean allowAdd, boolean allowDelete, int maxArchive) {
        return run(() -> new Intent().putExtra("title", title).putExtra("allowAdd", allowAdd)
                .putExtra("allowDelete", allowDelete).putExtra("maxArchive", maxArchive));
    }

    /**
     * isRealTime is ignored and the in-memory list is always given; in HMS false lets locally
     * cached data be returned.
     */
    public Task<List<ArchiveSummary>> getArchiveSummaryList(boolean isRealTime) {
        return run(() -> ARCHIVES.values().stream().map(Archive::getSummary).collect(Collectors.toList()));
    }

    public Task<Bitmap> getThumbnail(String archiveId) {
        return run(() -> {
            find(archiveId);
            return THUMBNAILS.get(archiveId);
        });
    }

    public Task<OperationResult> loadArchiveDetails(String archiveId) {
        return run(() -> new OperationResult(find(archiveId), null));
    }

    /**
     * diffStrategy is ignored here; in HMS it chooses how a conflict between the local and server
     * archives is settled.
     */
    public Task<OperationResult> loadArchiveDetails(String archiveId, int diffStrategy) {
        return loadArchiveDetails(archiveId);
    }

    public Task<OperationResult> loadArchiveDetails(ArchiveSummary summary) {
        return loadArchiveDetails(idOf(summary));
    }

    public Task<OperationResult> loadArchiveDetails(ArchiveSummary summary, int diffStrategy) {
        return loadArchiveDetails(idOf(summary));
    }

    /** Stores the archive, unless the server's copy is newer: then the two come back as a difference. */
    public Task<OperationResult> updateArchive(Archive archive) {
        return run(() -> {
            ArchiveSummary summary = archive.getSummary();
            Archive stored = find(summary.getId());
            if (stored.getSummary().getRecentUpdateTime() > summary.getRecentUpdateTime()) {
                return new OperationResult(null, new OperationResult.Difference(archive, stored));
            }
            return new OperationResult(store(summary.getId(), summary.getDescInfo(), summary.getActiveTime(),
                    summary.getCurrentProgress(), THUMBNAILS.get(summary.getId()), archive.getDetails()), null);
        });
    }

    public Task<OperationResult> updateArchive(String archiveId, ArchiveSummaryUpdate update, ArchiveDetails details) {
        return run(() -> {
            find(archiveId);
            return new OperationResult(store(archiveId, update.getDescInfo(), update.getActiveTime(),
                    update.getCurrentProgress(), update.getThumbnail(), details), null);
        });
    }

    public Task<String> removeArchive(ArchiveSummary summary) {
        return run(() -> {
            String archiveId = find(idOf(summary)).getSummary().getId();
            ARCHIVES.remove(archiveId);
            THUMBNAILS.remove(archiveId);
            return archiveId;
        });
    }

    /**
     * Tasks made here are already complete, so listeners run at once on the caller's thread; HMS
     * tasks complete later.
     */
    private <T> Task<T> run(Work<T> work) {
        if (!driveGranted) {
            return Task.fromException(new ApiException(NO_DRIVE_ACCESS, "drive access was not granted"));
        }
        try {
            return Task.fromResult(work.get());
        } catch (ApiException e) {
            return Task.fromException(e);
        }
    }

    private static Archive find(String archiveId) throws ApiException {
        Archive archive = ARCHIVES.get(archiveId);
        if (Objects.isNull(archive)) {
            throw new ApiException(NO_SUCH_ARCHIVE, "no archive " + archiveId);
        }
        return archive;
    }

    private static String idOf(ArchiveSummary summary) {
        return Objects.isNull(summary) ? null : summary.getId();
    }

    private static Archive store(String archiveId, String descInfo, long activeTime, long currentProgress,
                                 Bitmap thumbnail, ArchiveDetails details) throws ApiException {
        boolean thumbnailTooLarge = Objects.nonNull(thumbnail) && thumbnail.getByteCount() > LIMIT_THUMBNAIL_SIZE;
        byte[] content = Objects.isNull(details) ? null : details.get();
        if (thumbnailTooLarge || Objects.nonNull(content) && content.length > LIMIT_DETAILS_SIZE) {
            throw new ApiException(TOO_LARGE, "archive " + archiveId + " is over the size limits");
        }
        lastUpdateTime = Math.max(System.currentTimeMillis(), lastUpdateTime + 1);
        Archive archive = new Archive(new ArchiveSummary(archiveId, descInfo, activeTime, currentProgress,
                lastUpdateTime, Objects.nonNull(thumbnail)), details);
        ARCHIVES.put(archiveId, archive);
        THUMBNAILS.put(archiveId, thumbnail);
        return archive;
    }

    private interface Work<T> {
        T get() throws ApiException;
    }
}
