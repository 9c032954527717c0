/*
 * Keeps the locally stored "my games" map in step with a Lightstreamer item. An update can carry a
 * single add/remove toggle in "data", a full server list in "data_snapshot", or both. Each path
 * loads the map through SharedPreferencesUtils, changes it, saves it back and writes a record of
 * the change under its own key. The snapshot path also sends a message through LSClient for each
 * local game that the server list lacks.
 */
package com.velrovel.livescorekings.app;

import com.google.gson.Gson;
import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;
import com.velrovel.livescorekings.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyGamesListener implements BaseSubscriptionListener.OnItemUpdateListener {

    private SharedPreferencesUtils SPUtils;
    private Gson gson;
    private LSClient lsClient;

    public MyGamesListener(SharedPreferencesUtils SPUtils, LSClient lsClient) {
        gson = new Gson();
        this.SPUtils = SPUtils;
        this.lsClient = lsClient;
    }

    @Override
    public void itemUpdate(ItemUpdate item, Integer itemNum) {
        // When both fields are present, the toggle is saved before the snapshot runs, so the
        // snapshot loads a map that already includes it.
        if (item.getValue("data") != null) {
            this.handleItemUpdate(item.getValue("data"));
        }
        if (item.getValue("data_snapshot") != null) {
            this.handleSnapShotUpdate( item.getValue("data_snapshot"));
        }
    }

    private void handleSnapShotUpdate(String snapshot) {
        MyGamesToggle[] serverList = gson.fromJson(snapshot, MyGamesToggle[].class);
        Map<Integer, MyGamesToggle> localList = SPUtils.loadMyGames();
        if (localList == null) {
            localList = new LinkedHashMap<>();
        }
        // Notify the server about local games missing from the server snapshot
        for (Map.Entry<Integer, MyGamesToggle> entry : localList.entrySet()) {
            boolean deleted = true;
            for (MyGamesToggle t : serverList) {
                if (t.getMatchId().equals(entry.getValue().getMatchId())) {
                    deleted = false;
                    break;
                }
            }
            // Local games missing from the server are reported but not removed from the local map.
            // For example, with local {5, 7} and server [7, 9], a message is sent for 5 only.
            if (deleted) {
                MyGamesToggle t = entry.getValue();
                String message = Utils.getMyGamesLSMsg(UserLocal.getInstance(SPUtils).getClient().getClientId(),
                        Integer.toString(t.getMatchId()), true, t.getSportId());
                lsClient.sendMessage(message);
            }
        }

        // Update localList if the server list is not empty
        if (serverList.length == 0) {
            // An empty server list stops here, so nothing is added or saved, although the messages
            // above were still sent.
            return;
        }
        List<MyGamesToggle> snapshotList = new ArrayList<>();
        for (MyGamesToggle serverListItem : serverList) {
            // Only games that are absent locally are taken, and a local entry with the same match
            // id is left unchanged. The server copy is stamped "add" before it is stored.
            // Continuing the example, 9 is added and 7 is untouched.
            if (!localList.containsKey(serverListItem.getMatchId())) {
                serverListItem.setAction("add");
                localList.put(serverListItem.getMatchId(), serverListItem);
                snapshotList.add(serverListItem);
            }
        }
        // Nothing is saved unless at least one game was added, so the snapshot key is written only
        // for a non-empty batch of additions.
        if (!snapshotList.isEmpty()) {
            SPUtils.saveMyGames(localList);
            SPUtils.write("LSKMyGamesListSnapshot", snapshotList, true);
        }
    }

    public void handleItemUpdate(String update) {
        MyGamesToggle myGamesToggle = gson.fromJson(update, MyGamesToggle.class);
        Map<Integer, MyGamesToggle> myGamesList = SPUtils.loadMyGames();
        if (myGamesList == null) {
            // With nothing stored yet, an addition is kept and a removal leaves the list empty.
            myGamesList = new LinkedHashMap<>();
            if (myGamesToggle.getAction().equalsIgnoreCase("add")) {
                myGamesList.put(myGamesToggle.getMatchId(), myGamesToggle);
            }
        } else {
            // Any action other than "add" (case-insensitive) is treated as a removal. Adding an
            // existing match id replaces its entry.
            if (myGamesToggle.getAction().equalsIgnoreCase("add")) {
                myGamesList.put(myGamesToggle.getMatchId(), myGamesToggle);
            } else {
                myGamesList.remove(myGamesToggle.getMatchId());
            }
        }
        // The map is saved even when a removal arrived with nothing stored, which leaves an empty
        // map saved.
        SPUtils.saveMyGames(myGamesList);
        SPUtils.write("LSKMyGamesListAddRemove", update, false);
    }
}
