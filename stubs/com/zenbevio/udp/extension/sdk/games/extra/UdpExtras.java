/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.extra;

import android.app.Activity;

import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;

public interface UdpExtras {

    void getCurrentPlayer(Activity activity, ExtrasCallback.OnGetPlayer callback);

    void getGamePlayerStatistics(Activity activity, boolean realTimeData, ExtrasCallback.OnGetPlayerStatistics callback);

    void getGame(Activity activity, ExtrasCallback.OnGetGame callback);

    void getLocalGame(Activity activity, ExtrasCallback.OnGetGame callback);

    void showFloatWindow(Activity activity);

    void hideFloatWindow(Activity activity);

    void getLimitThumbnailSize(Activity activity, ExtrasCallback.OnLimitSize callback);

    void getLimitDetailsSize(Activity activity, ExtrasCallback.OnLimitSize callback);

    void grantDriveAccess();

    void addSnapshot(Activity activity, SnapshotContentEntity snapshotData, SnapshotChangeEntity snapshotChange,
                     boolean autoCreate, ExtrasCallback.OnGetSnapshotData callback);

    void getShowSnapshotListIntent(Activity activity, String title, boolean allowAddButton,
                                   boolean allowDeleteButton, int maxSnapshots, ExtrasCallback.OnGetShowSnapshotListIntent callback);

    void getSnapshotDataList(Activity activity, boolean forceReload, ExtrasCallback.OnGetAllSnapshotData callback);

    void loadCoverImage(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetCoverImage callback);

    void getThumbnail(Activity activity, String snapshotId, ExtrasCallback.OnGetCoverImage callback);

    void loadSnapshotContents(Activity activity, String snapshotName, ExtrasCallback.OnGetSnapshotResult callback);

    void loadSnapshotContents(Activity activity, String snapshotName, int conflictPolicy,
                              ExtrasCallback.OnGetSnapshotResult callback);

    void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetSnapshotResult callback);

    void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, int conflictPolicy,
                              ExtrasCallback.OnGetSnapshotResult callback);

    void updateSnapshot(Activity activity, SnapshotEntity snapshot, ExtrasCallback.OnGetSnapshotResult callback);

    void updateSnapshot(Activity activity, String snapshotName, SnapshotChangeEntity snapshotChange,
                        SnapshotContentEntity snapshotData, ExtrasCallback.OnGetSnapshotResult callback);

    void deleteSnapshot(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnDeleteSnapshot callback);
}
