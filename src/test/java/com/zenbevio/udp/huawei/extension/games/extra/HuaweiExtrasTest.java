/*
 * Drives the Huawei extras through the UdpExtras interface on a Robolectric Activity and checks
 * what reaches a game's callbacks. Tests seed server values through static setters on the HMS
 * client classes, or add snapshots with the add helper, then read the outcome from a Capture that
 * keeps only the latest call. Drive access lives in the shared HuaweiSignInAccount instance, so
 * every test that touches archives grants it first, and one test clears it by reflection to see
 * the refusal.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.ArchivesClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.GamePlayerStatsClient;
import com.huawei.hms.jos.games.GameSummaryClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.GameEntity;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.extra.UdpExtras;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HuaweiExtrasTest {
    private final UdpExtras extras = new HuaweiExtras();
    /**
     * JUnit 4 makes a new test object for each test, so this Capture starts uncalled in every
     * test; tests needing two results at once make their own.
     */
    private final Capture capture = new Capture();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through its start-up lifecycle to resumed, so each call gets
        // a live Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void getCurrentPlayerGivesTheSignedInPlayer() {
        // Sets the player that the call below must report field for field.
        PlayersClient.setCurrentPlayer(new Player("p-1", "Ann", 7));
        extras.getCurrentPlayer(activity, capture);
        PlayerEntity player = capture.value();
        assertEquals("p-1", player.getPlayerId());
        assertEquals("Ann", player.getDisplayName());
        assertEquals(7, player.getLevel());
    }

    @Test
    public void getGamePlayerStatisticsGivesTheServersStatistics() {
        // The values 12.5, 3, 2 and 40 all differ, so a swapped field fails; the 0 delta asks for
        // exactly 12.5, which a double holds exactly.
        GamePlayerStatsClient.setStatistics(new GamePlayerStatistics(12.5, 3, 2, 40));
        extras.getGamePlayerStatistics(activity, true, capture);
        PlayerStatisticsEntity statistics = capture.value();
        assertEquals(12.5, statistics.getAverageOnLineMinutes(), 0);
        assertEquals(3, statistics.getDaysFromLastGame());
        assertEquals(2, statistics.getPaymentTimes());
        assertEquals(40, statistics.getOnlineTimes());
    }

    @Test
    public void getGameGivesTheServersSummary() {
        // Every field differs, so a mix-up between name and description, or between achievement
        // and ranking counts, shows up.
        GameSummaryClient.setServerGameSummary(new GameSummary("app-1", "Quest", "a quest", 10, 2));
        extras.getGame(activity, capture);
        GameEntity game = capture.value();
        assertEquals("app-1", game.getAppId());
        assertEquals("Quest", game.getGameName());
        assertEquals("a quest", game.getDescInfo());
        assertEquals(10, game.getAchievementCount());
        assertEquals(2, game.getRankingCount());
    }

    @Test
    public void getLocalGameGivesTheCopyKeptAtTheLastGetGame() {
        GameSummaryClient.setServerGameSummary(new GameSummary("app-1", "Quest", "first", 1, 1));
        // This result goes to a throwaway Capture; only the copy that getGame keeps matters here.
        extras.getGame(activity, new Capture());
        // Changing the server's summary after getGame shows that getLocalGame still reports the
        // earlier "first".
        GameSummaryClient.setServerGameSummary(new GameSummary("app-1", "Quest", "second", 1, 1));
        extras.getLocalGame(activity, capture);
        // The type witness is needed because a chained value() call gives T no target type.
        assertEquals("first", capture.<GameEntity>value().getDescInfo());
    }

    @Test
    public void floatWindowShowsAndHides() {
        // Both directions are checked on one Activity, so a hide that does nothing fails the
        // second assertion.
        extras.showFloatWindow(activity);
        assertTrue(BuoyClient.isFloatWindowShown());
        extras.hideFloatWindow(activity);
        assertFalse(BuoyClient.isFloatWindowShown());
    }

    @Test
    public void limitSizesComeFromTheArchives() {
        // The limits come through the archive client, so drive access is granted first.
        extras.grantDriveAccess();
        extras.getLimitThumbnailSize(activity, capture);
        // 512 * 1024 is 524288 bytes for thumbnails and 3 * 1024 * 1024 is 3145728 for details;
        // Capture stores the int boxed, so the expected value is boxed too.
        assertEquals(Integer.valueOf(512 * 1024), capture.value());
        extras.getLimitDetailsSize(activity, capture);
        assertEquals(Integer.valueOf(3 * 1024 * 1024), capture.value());
    }

    @Test
    public void grantDriveAccessOpensTheArchives() throws ReflectiveOperationException {
        // driveAccess has no method that clears it, and an earlier test may have set it, so
        // reflection resets it to false before checking the refusal.
        Field driveAccess = HuaweiSignInAccount.class.getDeclaredField("driveAccess");
        driveAccess.setAccessible(true);
        driveAccess.set(HuaweiSignInAccount.getInstance(), false);
        extras.getSnapshotDataList(activity, true, capture);
        // The refusal reaches onFailure with NO_DRIVE_ACCESS as the Result code.
        assertEquals(ArchivesClient.NO_DRIVE_ACCESS, capture.result.getCode());
        extras.grantDriveAccess();
        extras.getSnapshotDataList(activity, true, capture);
        // Each success clears error, so null here means this second call succeeded; result still
        // holds the earlier failure.
        assertNull(capture.error);
    }

    @Test
    public void addSnapshotStoresItsChange() {
        // The 4 by 4 cover makes hasCoverImage true; played time 60 and progress 5 come from the
        // add helper.
        SnapshotDataEntity data = add("level 1", new byte[]{1}, cover());
        // The id is chosen on the archive side, so only its presence is checked.
        assertNotNull(data.getSnapshotId());
        assertEquals("level 1", data.getDescription());
        assertEquals(60, data.getPlayedTime());
        assertEquals(5, data.getProgressValue());
        assertTrue(data.isHasCoverImage());
    }

    @Test
    public void getShowSnapshotListIntentCarriesItsOptions() {
        extras.grantDriveAccess();
        // Arguments in order: title "Saves", allowAdd true, allowDelete false, at most 5 archives.
        extras.getShowSnapshotListIntent(activity, "Saves", true, false, 5, capture);
        Intent intent = capture.value();
        assertEquals("Saves", intent.getStringExtra("title"));
        // Each getter's default is the opposite of the expected value, so a missing extra fails
        // instead of passing by default.
        assertTrue(intent.getBooleanExtra("allowAdd", false));
        assertFalse(intent.getBooleanExtra("allowDelete", true));
        assertEquals(5, intent.getIntExtra("maxArchive", 0));
    }

    @Test
    public void getSnapshotDataListHoldsAnAddedSnapshot() {
        // Added without a cover, so the helper passes a null Bitmap.
        SnapshotDataEntity data = add("listed", new byte[]{1}, null);
        extras.getSnapshotDataList(activity, true, capture);
        List<SnapshotDataEntity> list = capture.value();
        // Matches by id and description instead of checking the size, so snapshots left by other
        // tests do not change the outcome.
        assertTrue(list.stream().anyMatch(each -> each.getSnapshotId().equals(data.getSnapshotId())
                && each.getDescription().equals("listed")));
    }

    @Test
    public void coverImageIsLoadedByDataAndById() {
        SnapshotDataEntity data = add("covered", new byte[]{1}, cover());
        // Loads the cover from the snapshot data here and from its id alone below; both must give
        // the 4 by 4 bitmap, checked once by width and once by height.
        extras.loadCoverImage(activity, data, capture);
        assertEquals(4, capture.<Bitmap>value().getWidth());
        Capture byId = new Capture();
        extras.getThumbnail(activity, data.getSnapshotId(), byId);
        assertEquals(4, byId.<Bitmap>value().getHeight());
    }

    @Test
    public void loadSnapshotContentsByIdOrDataWithOrWithoutPolicy() {
        SnapshotDataEntity data = add("loaded", new byte[]{4, 2}, null);
        // One Capture per overload, so each of the four loads is checked on its own and the last
        // one cannot hide a failure in another.
        Capture[] loads = {new Capture(), new Capture(), new Capture(), new Capture()};
        extras.loadSnapshotContents(activity, data.getSnapshotId(), loads[0]);
        // With the extra int argument the loaded content must be the same as without it.
        extras.loadSnapshotContents(activity, data.getSnapshotId(), 1, loads[1]);
        extras.loadSnapshotContents(activity, data, loads[2]);
        extras.loadSnapshotContents(activity, data, 1, loads[3]);
        for (Capture load : loads) {
            // assertArrayEquals compares {4, 2} by value, so each load must hand back the saved
            // bytes.
            assertContent(new byte[]{4, 2}, load.<SnapshotResultEntity>value().getSnapshot());
        }
    }

    @Test
    public void updateSnapshotByIdThenAsAWholeSnapshot() {
        SnapshotDataEntity data = add("old", new byte[]{1}, null);
        // Updates by id with description "new", played time 90, progress 6, no cover and content
        // {2}.
        extras.updateSnapshot(activity, data.getSnapshotId(), new SnapshotChangeEntity("new", 90, 6, null), new SnapshotContentEntity(new byte[]{2}), capture);
        SnapshotEntity updated = capture.<SnapshotResultEntity>value().getSnapshot();
        assertEquals("new", updated.getSnapshotData().getDescription());
        // Rebuilds the whole snapshot from the data just returned, so it carries the newest update
        // time, with content {3}; being current, it must not come back as a difference.
        extras.updateSnapshot(activity, new SnapshotEntity(updated.getSnapshotData(), new SnapshotContentEntity(new byte[]{3})), capture);
        assertFalse(capture.<SnapshotResultEntity>value().isDifference());
        // Loading by the original id shows the whole-snapshot update replaced the content under
        // the same id.
        extras.loadSnapshotContents(activity, data.getSnapshotId(), capture);
        assertContent(new byte[]{3}, capture.<SnapshotResultEntity>value().getSnapshot());
    }

    @Test
    public void deleteSnapshotRemovesIt() {
        SnapshotDataEntity data = add("deleted", new byte[]{1}, null);
        // Deleting by data must hand the removed snapshot's id to the callback.
        extras.deleteSnapshot(activity, data, capture);
        assertEquals(data.getSnapshotId(), capture.value());
        extras.loadSnapshotContents(activity, data.getSnapshotId(), capture);
        // A load after deletion must fail; which error it is is not checked.
        assertNotNull(capture.error);
    }

    @Test
    public void anApiExceptionReachesTheCallbackAsAResult() {
        extras.grantDriveAccess();
        // An id that was never added makes the archive client fail.
        extras.loadSnapshotContents(activity, "never-added", capture);
        assertTrue(capture.error instanceof ApiException);
        // The Result carries the ApiException's status code and its message unchanged.
        assertEquals(ArchivesClient.NO_SUCH_ARCHIVE, capture.result.getCode());
        assertEquals(capture.error.getMessage(), capture.result.getMessage());
    }

    @Test
    public void aStaleUpdateComesBackAsADifference() {
        SnapshotDataEntity data = add("first", new byte[]{1}, null);
        extras.loadSnapshotContents(activity, data.getSnapshotId(), capture);
        // This loaded copy holds the first update time and goes stale once the id update below
        // stores a newer one.
        SnapshotEntity stale = capture.<SnapshotResultEntity>value().getSnapshot();
        extras.updateSnapshot(activity, data.getSnapshotId(), new SnapshotChangeEntity("second", 90, 6, null), new SnapshotContentEntity(new byte[]{2}), capture);
        // Sending the stale copy back must not overwrite the server's: the result flags a
        // difference, with the copy sent as the recent snapshot and the stored one, content {2},
        // as the server snapshot.
        extras.updateSnapshot(activity, stale, capture);
        SnapshotResultEntity result = capture.value();
        assertTrue(result.isDifference());
        assertEquals("first", result.getRecentSnapshot().getSnapshotData().getDescription());
        assertEquals("second", result.getServerSnapshot().getSnapshotData().getDescription());
        assertContent(new byte[]{2}, result.getServerSnapshot());
    }

    @Test
    public void statisticsTheServerLacksReachTheCallbackAsNull() {
        GamePlayerStatsClient.setStatistics(null);
        // Uses false where the other statistics test used true; the outcome must still be a
        // success.
        extras.getGamePlayerStatistics(activity, false, capture);
        // called proves a callback ran, and value() asserts there was no error, so a success
        // carrying null is told apart from a failure or from no call.
        assertTrue(capture.called);
        assertNull(capture.value());
    }

    @Test
    public void loadSnapshotContentsWithNullDataCallsNothing() {
        extras.grantDriveAccess();
        // The cast picks the SnapshotDataEntity overload, since a bare null would also match the
        // String one and fail to compile.
        extras.loadSnapshotContents(activity, (SnapshotDataEntity) null, capture);
        extras.loadSnapshotContents(activity, (SnapshotDataEntity) null, 1, capture);
        // called stays false only if neither onSuccess nor onFailure ran for either call, which
        // relies on the fresh Capture each test gets.
        assertFalse(capture.called);
    }

    /**
     * Grants drive access and adds one snapshot with played time 60 and progress 5, returning what
     * the add callback received; value() fails the test if the add failed, and gives null if no
     * callback ran.
     */
    private SnapshotDataEntity add(String description, byte[] content, Bitmap cover) {
        extras.grantDriveAccess();
        Capture added = new Capture();
        extras.addSnapshot(activity, new SnapshotContentEntity(content),
                new SnapshotChangeEntity(description, 60, 5, cover), true, added);
        return added.value();
    }

    private static Bitmap cover() {
        // ARGB_8888 uses 4 bytes a pixel, so 4 by 4 is 64 bytes, far under the 524288-byte
        // thumbnail limit.
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    private static void assertContent(byte[] expected, SnapshotEntity snapshot) {
        assertArrayEquals(expected, snapshot.getSnapshotContent().getContent());
    }

    /** Stands in for a game's callbacks: keeps what the last call handed on. */
    private static class Capture implements ExtrasCallback.OnGetPlayer, ExtrasCallback.OnGetPlayerStatistics,
            ExtrasCallback.OnGetGame, ExtrasCallback.OnLimitSize, ExtrasCallback.OnGetSnapshotData,
            ExtrasCallback.OnGetShowSnapshotListIntent, ExtrasCallback.OnGetAllSnapshotData,
            ExtrasCallback.OnGetCoverImage, ExtrasCallback.OnGetSnapshotResult, ExtrasCallback.OnDeleteSnapshot {
        /**
         * Set by any callback, success or failure, and never cleared.
         */
        boolean called;
        /**
         * Holds the latest success; a later failure leaves it in place, so it is read through
         * value(), which checks error first.
         */
        Object value;
        /**
         * Cleared by each success, so it shows only whether the latest call failed.
         */
        Exception error;
        /**
         * Set only by failures and never cleared, so after a failure and then a success it still
         * holds the old Result.
         */
        Result result;

        @SuppressWarnings("unchecked")
        <T> T value() {
            assertNull(error);
            return (T) value;
        }

        /**
         * Shared by every onSuccess overload; the overloads differ only in the result type they
         * hand over.
         */
        private void succeed(Object handed) {
            called = true;
            value = handed;
            error = null;
        }

        public void onSuccess(PlayerEntity player) {
            succeed(player);
        }

        public void onSuccess(PlayerStatisticsEntity playerStatistics) {
            succeed(playerStatistics);
        }

        public void onSuccess(GameEntity game) {
            succeed(game);
        }

        public void onSuccess(int size) {
            succeed(size);
        }

        public void onSuccess(SnapshotDataEntity snapshotData) {
            succeed(snapshotData);
        }

        public void onSuccess(Intent intent) {
            succeed(intent);
        }

        public void onSuccess(List<SnapshotDataEntity> snapshotDataList) {
            succeed(snapshotDataList);
        }

        public void onSuccess(Bitmap coverImage) {
            succeed(coverImage);
        }

        public void onSuccess(SnapshotResultEntity snapshotResult) {
            succeed(snapshotResult);
        }

        public void onSuccess(String snapshotId) {
            succeed(snapshotId);
        }

        /**
         * Records the failure without touching value.
         */
        public void onFailure(Exception e, Result failure) {
            called = true;
            error = e;
            result = failure;
        }
    }
}
