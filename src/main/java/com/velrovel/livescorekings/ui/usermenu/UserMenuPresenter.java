/*
 * Backs the user menu screen: it reads and writes stored preference values, flips the notification
 * settings with their push subscriptions, and signs the user out. It uses sharedPreferencesUtils,
 * lsClient, lsMpnClient and schedulerProvider from its base class, plus an injected
 * SignOutRepository. The fragment calls into it, and the view receives overlay and sign-out
 * callbacks.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.os.Handler;

import com.google.gson.Gson;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.SignOutRequestBody;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.SignOutRepository;

import java.util.Map;

import javax.inject.Inject;

public class UserMenuPresenter extends BonusSubPresenter implements UserMenuContract.Presenter {
    private UserMenuContract.View mView;
    @Inject
    SignOutRepository signOutRepository;

    UserMenuPresenter(UserMenuContract.View view){
       mView=view;
    }

    @Override
    public <T> T loadData(String key,String defaultValue,Class<T> cls){
        String value =  sharedPreferencesUtils.read(key,defaultValue);
        Gson gson = new Gson();
        return gson.fromJson(value,cls);
    }

    @Override
    public void writeData(String key,String value,boolean flush){
        sharedPreferencesUtils.write(key,value,flush);
    }

    @Override
    public void toggleData(String key ){
        // The overlay is shown here and hidden 1000 ms later by the Handler below, whatever the
        // subscribe calls do.
        mView.overlayVisibility(true);
        // toggleWrite returns the new state, which decides whether to subscribe or unsubscribe.
        boolean isOn = sharedPreferencesUtils.toggleWrite(key);
        UserLocal user = UserLocal.getInstance(sharedPreferencesUtils);
        // Bonus push subscriptions change only when logged in, because subscribing needs the
        // session id. Game notifications change whether or not the user is logged in.
        if (user.isLogIn() && "LSKBonusNotifications".equals(key)) {
            if (isOn){
                subscribeOnBonusNotification(user.getClient().getSessionId());
            } else {
                lsMpnClient.unsubscribeBonusMpn();
            }
        }
        if("LSKGamesNotifications".equals(key)){
            if(isOn){
                subscribeOnMatchNotification();
            }else {
                lsMpnClient.unsubscribeFromMatchMpn();
            }
        }
        new Handler().postDelayed(() ->mView.overlayVisibility(false), 1000);
    }



    @Override
    public void signOut(){
        UserLocal user=UserLocal.getInstance(sharedPreferencesUtils);
        SignOutRequestBody signOutRequestBody = new SignOutRequestBody(user.getClient().getSessionId());
        // The request runs on the computation scheduler, and its result is handled on the UI
        // scheduler.
        signOutRepository.signOut(signOutRequestBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext((s) ->{
                    // A status of -1 leaves the stored client, the subscriptions and the view
                    // untouched.
                    if(s.getStatus() != -1) {
                        // The client entry is overwritten with the text "null", and then the
                        // session user is cleared.
                        sharedPreferencesUtils.write("client", "null", false);
                        user.upsert(null);
                        lsClient.removeSubscription("my_games");
                        lsMpnClient.unsubscribeBonusMpn();
                        mView.signOut();
                    }
                }).subscribe();
    }

    private void subscribeOnMatchNotification(){
        // Subscribe to match notifications for every saved game
        Map<Integer, MyGamesToggle> myGamesMap = sharedPreferencesUtils.loadMyGames();
        int sportId = sharedPreferencesUtils.readCurrSportId();

        // Every saved game is subscribed under the current sport id, not a sport of its own. An
        // empty map subscribes nothing.
        for (Map.Entry<Integer, MyGamesToggle> entrySet : myGamesMap.entrySet()) {
            MyGamesToggle mMyGame = entrySet.getValue();
            String itemIndex = String.valueOf(mMyGame.getMatchId());
            lsMpnClient.subscribeToMatchMpn(itemIndex, String.valueOf(sportId));
        }
    }
}
