/*
 * Runs the Huawei extras end to end and prints what each callback receives. It sets a current
 * player, reads it, grants drive access, adds two snapshots and lists them; the list callback then
 * loads the first snapshot's contents. Each step after listing is started from a callback rather
 * than from run, so the last print depends on the list not being empty.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;

import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.extra.UdpExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start: does the UDP host's part on a Robolectric Activity, as a game's callbacks.
 * Run with {@code mvn -q test -Dtest=HuaweiExtrasExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiExtrasExample implements ExtrasCallback.OnGetPlayer, ExtrasCallback.OnGetSnapshotData,
        ExtrasCallback.OnGetAllSnapshotData, ExtrasCallback.OnGetSnapshotResult {
    /**
     * Used only through the UdpExtras interface, as a host would use it.
     */
    private final UdpExtras extras = new HuaweiExtras();
    /**
     * Kept in a field because the list callback needs it to start the content load.
     */
    private Activity activity;

    @Test
    public void run() {
        // Sends Android log output to standard output, so it shows beside the println lines when
        // run from Maven.
        ShadowLog.stream = System.out;
        // Sets the player that getCurrentPlayer below is expected to report.
        PlayersClient.setCurrentPlayer(new Player("player-1", "Ann", 7));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        extras.getCurrentPlayer(activity, this);
        // Drive access is granted before any snapshot call; without it the archive calls fail and
        // reach onFailure with the no-drive-access code.
        extras.grantDriveAccess();
        // Each pass saves the text "saved at " plus the level as UTF-8 content, with the level as
        // description, played time 120, progress 10 and no cover; onSuccess(SnapshotDataEntity)
        // prints each added id.
        for (String level : new String[]{"level 1", "level 2"}) {
            extras.addSnapshot(activity, new SnapshotContentEntity(("saved at " + level).getBytes(UTF_8)),
                    new SnapshotChangeEntity(level, 120, 10, null), true, this);
        }
        // The last step started from run: the content load follows from the list callback.
        extras.getSnapshotDataList(activity, true, this);
    }

    @Override
    public void onSuccess(PlayerEntity player) {
        System.out.println("player: " + player.getDisplayName() + ", level " + player.getLevel());
    }

    @Override
    public void onSuccess(SnapshotDataEntity snapshotData) {
        System.out.println("added: " + snapshotData.getSnapshotId() + ", " + snapshotData.getDescription());
    }

    @Override
    public void onSuccess(List<SnapshotDataEntity> snapshotDataList) {
        System.out.println("snapshots: " + snapshotDataList.size());
        // get(0) throws if the list is empty.
        extras.loadSnapshotContents(activity, snapshotDataList.get(0), this);
    }

    @Override
    public void onSuccess(SnapshotResultEntity snapshotResult) {
        // Decodes the loaded bytes with UTF-8, the charset they were saved with, so it prints the
        // saved text; a snapshot without content would throw here.
        System.out.println("loaded: " + new String(snapshotResult.getSnapshot().getSnapshotContent().getContent(), UTF_8));
    }

    @Override
    public void onFailure(Exception e, Result result) {
        // Prints only the Result's code and message; the exception itself is not printed.
        System.out.println("failed: " + result.getCode() + " " + result.getMessage());
    }
}
