/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.extra;

import android.content.Intent;
import android.graphics.Bitmap;

import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.GameEntity;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;

import java.util.List;

public interface ExtrasCallback {

    interface OnGetPlayer {
        void onSuccess(PlayerEntity player);

        void onFailure(Exception e, Result result);
    }

    interface OnGetPlayerStatistics {
        void onSuccess(PlayerStatisticsEntity playerStatistics);

        void onFailure(Exception e, Result result);
    }

    interface OnGetGame {
        void onSuccess(GameEntity game);

        void onFailure(Exception e, Result result);
    }

    interface OnLimitSize {
        void onSuccess(int size);

        void onFailure(Exception e, Result result);
    }

    interface OnGetSnapshotData {
        void onSuccess(SnapshotDataEntity snapshotData);

        void onFailure(Exception e, Result result);
    }

    interface OnGetShowSnapshotListIntent {
        void onSuccess(Intent intent);

        void onFailure(Exception e, Result result);
    }

    interface OnGetAllSnapshotData {
        void onSuccess(List<SnapshotDataEntity> snapshotDataList);

        void onFailure(Exception e, Result result);
    }

    interface OnGetCoverImage {
        void onSuccess(Bitmap coverImage);

        void onFailure(Exception e, Result result);
    }

    interface OnGetSnapshotResult {
        void onSuccess(SnapshotResultEntity snapshotResult);

        void onFailure(Exception e, Result result);
    }

    interface OnDeleteSnapshot {
        void onSuccess(String snapshotId);

        void onFailure(Exception e, Result result);
    }
}
