/*
 * Manages Lightstreamer mobile push notification subscriptions for match and bonus item groups.
 * The constructor connects the client and asynchronously creates an Android MPN device, and once
 * it is created a listener is attached and the device is registered. The volatile flag
 * mpnDeviceRegistred, set from the device status, gates subscribing: a subscribe request whose
 * task runs before the status is REGISTERED is dropped, not queued. Single-item subscribe and
 * unsubscribe tasks run one by one on a single background thread in submission order, while the
 * bulk unsubscribe methods run on the caller's thread. Notification formats map each field name to
 * a placeholder so the push payload carries the item's values.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import android.content.Context;
import android.util.Log;

import com.lightstreamer.client.LightstreamerClient;
import com.lightstreamer.client.mpn.MpnDeviceInterface;
import com.lightstreamer.client.mpn.MpnDeviceListener;
import com.lightstreamer.client.mpn.MpnSubscription;
import com.lightstreamer.client.mpn.android.MpnDevice;
import com.lightstreamer.client.mpn.util.MpnBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

public class LSMpnClient {

    private static final String TAG = "LSMpnClient";

    private LightstreamerClient lsClient;
    /**
     * One worker thread, so queued subscribe and unsubscribe tasks never overlap and keep their
     * order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Written from the device listener callback and read on the executor thread, hence volatile.
     */
    private volatile boolean mpnDeviceRegistred = false;

    private static final String SPORT_ITEM = "matchNotif_";
    /**
     * Match item groups are this prefix plus sportId, "_" and bettingId; for example sportId "1"
     * and bettingId "42" give "matchNotifV2_1_42".
     */
    private static final String SPORT_ITEMV2 = "matchNotifV2_";
    public static final String BONUS_ROUND_ITEM = "bonusNotifRound";
    private static final String BONUS_WINNER_ITEM = "bonusNotifWinner_";
    /**
     * Used as a prefix in unsubscribeBonusMpn, so it also matches "bonusNotifRound" and every
     * "bonusNotifWinner_" group.
     */
    private static final String BONUS_ITEM = "bonusNotif";

    private static final String subMode = "DISTINCT";

    private static final String[] matchFields = new String[]{"matchId", "sportId", "message"};
    private static final Map<String, String> matchData = new HashMap<>();
    private static final String[] bonusFields = new String[]{"msg"};
    private static final Map<String, String> bonusData = new HashMap<>();

    static {
        // Each field name maps to "${name}", for example "matchId" to "${matchId}", so the server
        // can place the current field values into the notification.
        matchData.put(matchFields[0], "${" + matchFields[0] + "}");
        matchData.put(matchFields[1], "${" + matchFields[1] + "}");
        matchData.put(matchFields[2], "${" + matchFields[2] + "}");
        bonusData.put(bonusFields[0], "${" + bonusFields[0] + "}");
    }

    /**
     * Connects immediately, but device creation finishes later in a callback; subscriptions
     * requested before registration completes are skipped.
     */
    public LSMpnClient(LightstreamerClient lsClient, Context context) {
        this.lsClient = lsClient;
        lsClient.connect();

        MpnDevice.create(context, "YOUR_FCM_SENDER_ID",
                new MpnDevice.MpnDeviceCreationListener() {
                    @Override
                    public void onSuccess(@Nonnull MpnDevice device) {
                        registerDevice(device);
                    }

                    @Override
                    public void onFailure(@Nonnull Exception e) {
                        // On failure only a log line is written; the registered flag stays false,
                        // so every later subscribeMpn discards its subscription.
                        Log.i(TAG, "Device creation error " + e);
                    }
                });

    }

    private void registerDevice(MpnDevice device) {
        // The listener is added before registerForMpn so the status changes that registration
        // raises reach it.
        device.addListener(new MpnDeviceListener() {
            @Override
            public void onListenStart(@Nonnull MpnDeviceInterface mdi) {
            }

            @Override
            public void onRegistered() {
                Log.i(TAG, "Device registered");
            }

            @Override
            public void onResumed() {
            }

            @Override
            public void onStatusChanged(@Nonnull String status, long timestamp) {
                Log.i(TAG, "Device registration status :" + status);
                // Exact match only, so any later status other than REGISTERED turns subscribing
                // off again.
                mpnDeviceRegistred = "REGISTERED".equals(status);

            }

            @Override
            public void onSubscriptionsUpdated() {
            }

            @Override
            public void onSuspended() {
            }

            @Override
            public void onRegistrationFailed(int code, @Nonnull String message) {
                Log.i(TAG, "Registration failed, code: " + code + "message : " + message);
            }

            @Override
            public void onListenEnd(@Nonnull MpnDeviceInterface mdi) {
            }
        });

        lsClient.registerForMpn(device);
    }

    public void subscribeToMatchMpn(String sportId, String bettingId) {

        // Builds the same group string as unsubscribeFromMatchMpn, so one pair of ids subscribes
        // and unsubscribes the same item.
        String itemGroup = SPORT_ITEMV2 + sportId + "_" + bettingId;
        subscribeMpn(subMode, itemGroup, matchFields, matchData);
    }

    public void unsubscribeFromMatchMpn(String sportId, String bettingId) {
        String itemGroup = SPORT_ITEMV2 + sportId + "_" + bettingId;
        unsubscribeMpn(itemGroup);
    }

    /**
     * Removes every subscribed match group with the V2 prefix on the calling thread, not the
     * executor, so it does not wait for subscribe tasks still queued.
     */
    public void unsubscribeFromMatchMpn() {

        checkAndReconnect();
        List<MpnSubscription> activeSubscriptions = lsClient.getMpnSubscriptions("SUBSCRIBED");
        for (MpnSubscription sub : activeSubscriptions) {
            if (sub.getItemGroup().startsWith(SPORT_ITEMV2)) {
                lsClient.unsubscribe(sub);
            }
        }
    }

    public void subscribeToBonusMpn(String itemGroup) {
        subscribeMpn(subMode, itemGroup, bonusFields, bonusData);
    }

    /**
     * Prefixes the given group, for example "7" gives "bonusNotifWinner_7", which
     * unsubscribeBonusMpn later matches through the shorter bonus prefix.
     */
    public static String getBonusWinnerItem(String itemGroup) {
        return BONUS_WINNER_ITEM + itemGroup;
    }

    public void unsubscribeBonusMpn() {

        checkAndReconnect();
        List<MpnSubscription> activeSubscriptions = lsClient.getMpnSubscriptions("SUBSCRIBED");
        for (MpnSubscription sub : activeSubscriptions) {
            // Besides the prefix, a subscription must report itself active before it is
            // unsubscribed.
            if (sub.getItemGroup().startsWith(BONUS_ITEM) && sub.isActive()) {
                lsClient.unsubscribe(sub);
            }
        }
    }

    /**
     * The lock covers only handing the task to the worker thread. The task itself runs after this
     * method returns, after the tasks handed on before it.
     */
    private synchronized void subscribeMpn(String mode, String itemGroup, String[] fields, Map<String, String> data) {

        // Only the hand-off happens under the lock; the task runs later on the executor thread.
        run(() -> {

            checkAndReconnect();

            MpnSubscription subscription =
                    new MpnSubscription(mode, itemGroup, fields);

            subscription.setDataAdapter("SOCCER_ADAPTER");
            subscription.setNotificationFormat(new MpnBuilder().data(data).build());

            // Without a registered device the subscription is built and then dropped, with no
            // retry later.
            if (mpnDeviceRegistred) {
                // The second argument is the coalescing flag, asking the server to reuse an
                // equivalent existing MPN subscription instead of adding another.
                lsClient.subscribe(subscription, true);
            }
        });
    }

    private void unsubscribeMpn(String itemGroup) {

        run(() -> {

            checkAndReconnect();

            List<MpnSubscription> activeSubscriptions = lsClient.getMpnSubscriptions("SUBSCRIBED");
            for (MpnSubscription sub : activeSubscriptions) {

                // Exact group equality, unlike the prefix checks of the bulk unsubscribe methods.
                if (sub.getItemGroup().equals(itemGroup)) {
                    // Each failure is logged and the loop goes on, so one bad subscription does
                    // not block the rest.
                    try {
                        lsClient.unsubscribe(sub);
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "unsubscribeMpn: Error: " + e.toString());
                    } catch (Exception e) {
                        Log.e(TAG, "unsubscribeMpn: Error: " + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Calls connect before every MPN operation whatever the current status, with no state check
     * here.
     */
    private void checkAndReconnect() {
        lsClient.connect();
    }

    // Runs the task on the background thread, in the order the tasks were handed on
    private void run(Runnable runnable) {
        executorService.execute(runnable);
    }
}
