/*
 * Connects the SDK's game-extras interface to the HMS game service clients, which HuaweiUdpGames
 * looks up for the given activity. It covers player info, player statistics, the game summary, the
 * floating buoy and save-game (archive) operations. Most methods start an HMS Task and attach two
 * listeners. The success listener converts the HMS object into an SDK entity through an adapter
 * singleton. The failure listener turns the exception into a Result that holds the ApiException
 * status code and message, or -1 for other exceptions. Results reach callers only through the
 * optional callbacks, when the Task completes, never as return values.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.extra.UdpExtras;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;
import com.zenbevio.udp.huawei.extension.games.HuaweiUdpGames;
import com.zenbevio.udp.huawei.extension.games.event.PlayerAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Has no fields, so one instance can serve any number of activities; each call uses the activity
 * argument only to look up the matching HMS client.
 */
public class HuaweiExtras implements UdpExtras {

    @Override
    public void getCurrentPlayer(Activity activity, ExtrasCallback.OnGetPlayer callback) {
        // Requests the signed-in player; the Task is not yet finished when it is returned, so the
        // listeners attached below are the only route by which the player reaches the caller.
        Task<Player> task = HuaweiUdpGames.getPlayersClient(activity).getCurrentPlayer();
        // The failure listener is chained onto the same Task, so exactly one of the two paths
        // reports the outcome for this request.
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // A caller may pass no callback: the request still runs, and the adapted player is
                // simply discarded.
                if (Objects.nonNull(callback)) {
                    // PlayerAdapter converts the HMS Player into the SDK's player entity before it
                    // is handed over.
                    callback.onSuccess(PlayerAdapter.getInstance().adapt(player));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Maps the failure into a Result. An ApiException contributes its HMS status code
                // and message, so a status code of 123 becomes Result(123, message). Any other
                // exception becomes Result(-1) with no message. The original exception is passed
                // to the callback alongside the Result.
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module, getPlayerInfo failed, status: " + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    // -1 marks a failure that carried no HMS status code; an ApiException never
                    // takes this branch.
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getGamePlayerStatistics(Activity activity, boolean realTimeData, ExtrasCallback.OnGetPlayerStatistics callback) {
        // realTimeData is forwarded unchanged to the statistics client; this class gives it no
        // meaning of its own.
        Task<GamePlayerStatistics> task = HuaweiUdpGames.getGamePlayerStatsClient(activity).getGamePlayerStatistics(realTimeData);
        task.addOnSuccessListener(new OnSuccessListener<GamePlayerStatistics>() {
            @Override
            public void onSuccess(GamePlayerStatistics playerStats) {
                // A null statistics object counts as a success with a null payload, not as a
                // failure, so callers of this method must handle onSuccess(null).
                if (Objects.isNull(playerStats)) {
                    Logger.logInfo("Extras module, playerStatsAnnotatedData is null, inner error");
                    // The callback gets null directly and never goes through the adapter; both
                    // returns end the method before the adapter line below.
                    if (Objects.nonNull(callback)) {
                        callback.onSuccess(null);
                        return;
                    }
                    return;
                }
                if (Objects.nonNull(callback)) {
                    // Only non-null statistics reach PlayerStatisticsAdapter, so the adapter never
                    // sees null from this method.
                    callback.onSuccess(PlayerStatisticsAdapter.getInstance().adapt(playerStats));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getGamePlayerStatistics failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getGame(Activity activity, ExtrasCallback.OnGetGame callback) {
        // Fetches the game summary from the service. getLocalGame below differs only in calling
        // getLocalGameSummary, and both deliver their result through GameAdapter.
        Task<GameSummary> task = HuaweiUdpGames.getGameSummaryClient(activity).getGameSummary();
        task.addOnSuccessListener(new OnSuccessListener<GameSummary>() {
            @Override
            public void onSuccess(GameSummary gameSummary) {
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(GameAdapter.getInstance().adapt(gameSummary));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getGame failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getLocalGame(Activity activity, ExtrasCallback.OnGetGame callback) {
        // Same flow as getGame, but asks the client for the local summary; its failure log names
        // getLocalGame, so the two can be told apart in logs.
        Task<GameSummary> task = HuaweiUdpGames.getGameSummaryClient(activity).getLocalGameSummary();
        task.addOnSuccessListener(new OnSuccessListener<GameSummary>() {
            @Override
            public void onSuccess(GameSummary gameSummary) {
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(GameAdapter.getInstance().adapt(gameSummary));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getLocalGame failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void showFloatWindow(Activity activity) {
        // Fire-and-forget: there is no Task and no callback, and any exception thrown by the
        // client propagates straight to the caller.
        HuaweiUdpGames.getBuoyClient(activity).showFloatWindow();
    }

    @Override
    public void hideFloatWindow(Activity activity) {
        // Counterpart of showFloatWindow. Nothing here records whether the window is shown, so
        // repeated calls go straight to the client.
        HuaweiUdpGames.getBuoyClient(activity).hideFloatWindow();
    }

    @Override
    public void getLimitThumbnailSize(Activity activity, ExtrasCallback.OnLimitSize callback) {
        Logger.logInfo("invoke getLimitThumbnailSize");
        // Asks the archive client for the maximum thumbnail size. The logs before and after the
        // request bracket the asynchronous gap.
        Task<Integer> task = HuaweiUdpGames.getArchiveClient(activity).getLimitThumbnailSize();
        task.addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer maxThumbnailSize) {
                // The Integer from HMS is logged and then passed to the callback without
                // conversion or range checks.
                Logger.logInfo("getLimitThumbnailSize succeeded, maxThumbnailSize: " + maxThumbnailSize);
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(maxThumbnailSize);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getLimitThumbnailSize failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getLimitDetailsSize(Activity activity, ExtrasCallback.OnLimitSize callback) {
        Logger.logInfo("invoke getLimitDetailsSize");
        // Same pattern as getLimitThumbnailSize, but for the size limit of the details payload;
        // the value is forwarded unchanged.
        Task<Integer> task = HuaweiUdpGames.getArchiveClient(activity).getLimitDetailsSize();
        task.addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer detailSize) {
                Logger.logInfo("getLimitDetailsSize succeeded, detailSize: " + detailSize);
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(detailSize);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getLimitDetailsSize failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void grantDriveAccess() {
        // Delegates to the sign-in account singleton. No activity is needed here, and nothing is
        // reported back through this interface.
        HuaweiSignInAccount.getInstance().openSnapshots();
    }

    @Override
    public void addSnapshot(Activity activity, SnapshotContentEntity snapshotData, SnapshotChangeEntity snapshotChange,
                            boolean autoCreate, ExtrasCallback.OnGetSnapshotData callback) {
        // Builds an empty ArchiveDetails, then fills it with the raw content of snapshotData.
        // snapshotData is dereferenced without a check, so it must not be null.
        ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
        archiveDetails.set(snapshotData.getContent());
        // ArchiveSummaryUpdateAdapter translates snapshotChange into the HMS metadata object;
        // autoCreate goes to addArchive unchanged.
        Task<ArchiveSummary> task = HuaweiUdpGames.getArchiveClient(activity).addArchive(
                archiveDetails, ArchiveSummaryUpdateAdapter.getInstance().adapt(snapshotChange), autoCreate);
        task.addOnSuccessListener(new OnSuccessListener<ArchiveSummary>() {
            @Override
            public void onSuccess(ArchiveSummary archiveSummary) {
                // A null summary is only logged. It is still passed through ArchiveSummaryAdapter,
                // so the callback receives whatever that adapter returns for null.
                if (Objects.isNull(archiveSummary)) {
                    Logger.logInfo("Extras module,addSnapshot archiveSummary == null");
                }
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(ArchiveSummaryAdapter.getInstance().adapt(archiveSummary));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,addSnapshot failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getShowSnapshotListIntent(Activity activity, String title, boolean allowAddButton,
                                          boolean allowDeleteButton, int maxSnapshots, ExtrasCallback.OnGetShowSnapshotListIntent callback) {
        // The title, both button flags and maxSnapshots pass straight through to HMS. The
        // resulting Intent is not started here; launching it is up to the caller.
        Task<Intent> task = HuaweiUdpGames.getArchiveClient(activity).getShowArchiveListIntent(
                title, allowAddButton, allowDeleteButton, maxSnapshots);
        task.addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(intent);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Same mapping as the other failure paths; only the log wording mentions an
                    // archive status code.
                    Logger.logError("Extras module,getShowSnapshotListIntent failed: archive statusCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void getSnapshotDataList(Activity activity, boolean forceReload, ExtrasCallback.OnGetAllSnapshotData callback) {
        // forceReload is forwarded unchanged to the archive client.
        Task<List<ArchiveSummary>> task = HuaweiUdpGames.getArchiveClient(activity).getArchiveSummaryList(forceReload);
        task.addOnSuccessListener(new OnSuccessListener<List<ArchiveSummary>>() {
            @Override
            public void onSuccess(List<ArchiveSummary> archiveSummaries) {
                if (Objects.nonNull(callback)) {
                    // listAdapt converts the whole HMS list into the SDK's list type in one call,
                    // before the callback sees it.
                    callback.onSuccess(ArchiveSummaryAdapter.getInstance().listAdapt(archiveSummaries));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,getSnapshotDataList failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void loadCoverImage(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetCoverImage callback) {
        // A null snapshotData returns silently without invoking the callback, so a caller waiting
        // on it gets no signal at all.
        if (Objects.isNull(snapshotData)) {
            return;
        }
        // Only snapshots flagged as having a cover image trigger a thumbnail fetch, by their id.
        // Otherwise nothing is requested and the callback is never called.
        if (snapshotData.isHasCoverImage()) {
            String snapshotId = snapshotData.getSnapshotId();
            Task<Bitmap> task = HuaweiUdpGames.getArchiveClient(activity).getThumbnail(snapshotId);
            task.addOnSuccessListener(new OnSuccessListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (Objects.nonNull(callback)) {
                        callback.onSuccess(bitmap);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Result rsApiStatus;
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Logger.logError("Extras module,loadCoverImage failed: rtnCode:" + apiException.getStatusCode());
                        rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                    } else {
                        rsApiStatus = new Result(-1);
                    }
                    if (Objects.nonNull(callback)) {
                        callback.onFailure(e, rsApiStatus);
                    }
                }
            });
        }

    }

    @Override
    public void getThumbnail(Activity activity, String snapshotId, ExtrasCallback.OnGetCoverImage callback) {
        // Unlike loadCoverImage, no cover-image flag is checked; the thumbnail request is made for
        // whatever id is given.
        Task<Bitmap> task = HuaweiUdpGames.getArchiveClient(activity).getThumbnail(snapshotId);
        task.addOnSuccessListener(new OnSuccessListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Logs the Bitmap's string form, not its pixels, and passes the same object on
                // unchanged.
                Logger.logInfo("getThumbnail succeeded: " + bitmap);
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(bitmap);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadCoverImage failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }


    @Override
    public void loadSnapshotContents(Activity activity, String snapshotName, ExtrasCallback.OnGetSnapshotResult callback) {
        // Loads an archive's details by name without a conflict policy. The four
        // loadSnapshotContents overloads differ only in how the archive is identified and whether
        // a policy is passed.
        Task<OperationResult> task = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotName);
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // The ternary keeps the log from dereferencing a null result. The raw result, null
                // or not, then goes to OperationResultAdapter.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void loadSnapshotContents(Activity activity, String snapshotName, int conflictPolicy,
                                     ExtrasCallback.OnGetSnapshotResult callback) {
        // -1 means no policy. With conflictPolicy -1 the one-argument loadArchiveDetails is
        // called, while a value of 2 calls the two-argument overload with 2 forwarded unchanged.
        Task<OperationResult> task = conflictPolicy == -1 ?
                HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotName) :
                HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotName, conflictPolicy);
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // Logs whether HMS reported a difference; resolving a conflict is left to the
                // caller, which receives the adapted result.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetSnapshotResult callback) {
        // Logs and returns without calling back, so a null entity produces no callback at all.
        if (Objects.isNull(snapshotData)) {
            Logger.logError("snapshotData can not be null");
            return;
        }
        // Converts the SDK entity back into an HMS ArchiveSummary, so the load targets that
        // summary object rather than a name.
        ArchiveSummary archiveSummary = ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData);
        // Uses the one-argument overload, so no conflict policy is passed for this variant.
        Task<OperationResult> task = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(archiveSummary);
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, int conflictPolicy,
                                     ExtrasCallback.OnGetSnapshotResult callback) {
        if (Objects.isNull(snapshotData)) {
            Logger.logError("snapshotData can not be null");
            return;
        }
        ArchiveSummary archiveSummary = ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData);
        // conflictPolicy is always forwarded here. There is no -1 check as in the name-based
        // overload, so -1 reaches the client as is.
        Task<OperationResult> task = HuaweiUdpGames.getArchiveClient(activity).
                loadArchiveDetails(archiveSummary, conflictPolicy);
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // Same result logging and adaptation as the other overloads, so all four report to
                // callers in the same form.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    /**
     * Resolves a conflict by writing the server copy back with updateArchive. If that update again
     * reports a difference, the method calls itself with the new result and takes its server copy.
     * This repeats until an update comes back without a difference, a null result or missing
     * server archive ends it, or the update fails.
     */
    private void handleDifference(Activity activity, OperationResult operationResult) {
        if (Objects.isNull(operationResult)) {
            return;
        }
        // Reads getDifference without a null check, so any non-null result passed in is expected
        // to carry a difference.
        OperationResult.Difference diff = operationResult.getDifference();
        Archive serverArchive = diff.getServerArchive();
        if (Objects.isNull(serverArchive)) {
            return;
        }
        // The update response is handled only in these listeners. Nothing is returned, and no SDK
        // callback is involved on this path.
        HuaweiUdpGames.getArchiveClient(activity).updateArchive(serverArchive).
                addOnSuccessListener(new OnSuccessListener<OperationResult>() {
                    @Override
                    public void onSuccess(OperationResult operationResult) {
                        Log.i("archive", "isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                        // A null result still reaches the recursive call, but it returns at the
                        // first guard, so only a real difference keeps the loop going.
                        if (operationResult == null || operationResult.isDifference()) {
                            handleDifference(activity, operationResult);
                        } else {
                            // When the update succeeds without a difference, only the new archive
                            // id is logged, and only if both the archive and its summary are
                            // present.
                            Archive archive = operationResult.getArchive();
                            if (archive != null && archive.getSummary() != null) {
                                String archiveId = archive.getSummary().getId();
                                Log.i("archive", "ArchiveId:" + archiveId);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Casts the exception straight to ApiException to read its status code, and only
                // logs it.
                int resultCode = ((ApiException) e).getStatusCode();
                Log.e("archive", "resolve result:" + resultCode);
            }
        });
    }

    @Override
    public void updateSnapshot(Activity activity, SnapshotEntity snapshot, ExtrasCallback.OnGetSnapshotResult callback) {
        // ArchiveAdapter turns the SDK snapshot back into an HMS Archive, so this overload writes
        // a whole archive object. The next overload writes by name, with metadata and content
        // supplied separately.
        Task<OperationResult> task = HuaweiUdpGames.getArchiveClient(activity).updateArchive(
                ArchiveAdapter.getInstance().reverseAdapt(snapshot));
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // Logs whether the update result carries a difference. The adapted result goes to
                // the caller, which decides how to resolve any conflict.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void updateSnapshot(Activity activity, String snapshotName,
                               SnapshotChangeEntity snapshotChange,
                               SnapshotContentEntity snapshotData,
                               ExtrasCallback.OnGetSnapshotResult callback) {
        // As in addSnapshot, snapshotData is read without a null check, and its content becomes
        // the new details payload.
        ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
        archiveDetails.set(snapshotData.getContent());
        // Writes to the archive named snapshotName, pairing the converted metadata with the new
        // details in a single update call.
        Task<OperationResult> task = HuaweiUdpGames.getArchiveClient(activity).updateArchive(
                snapshotName, ArchiveSummaryUpdateAdapter.getInstance().adapt(snapshotChange), archiveDetails);
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(OperationResultAdapter.getInstance().adapt(operationResult));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module,loadSnapshotContents failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }

    @Override
    public void deleteSnapshot(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnDeleteSnapshot callback) {
        // Converts the SDK entity back into an HMS summary to identify what to remove.
        // snapshotData is passed to the adapter without a null check here.
        Task<String> task = HuaweiUdpGames.getArchiveClient(activity).removeArchive(
                ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData));
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String snapshotId) {
                // The String from the removal Task goes to the callback as is, with no adapter
                // involved.
                if (Objects.nonNull(callback)) {
                    callback.onSuccess(snapshotId);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result rsApiStatus;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Same mapping as elsewhere: the status code and message for an ApiException,
                    // or -1 for any other exception.
                    Logger.logError("Extras module,deleteSnapshot failed: rtnCode:" + apiException.getStatusCode());
                    rsApiStatus = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    rsApiStatus = new Result(-1);
                }
                if (Objects.nonNull(callback)) {
                    callback.onFailure(e, rsApiStatus);
                }
            }
        });
    }
}
