/*
 * Keeps the signed-in client as one shared in-memory object, parsed once from the "client"
 * preference JSON; upsert replaces it without writing it back.
 */
package com.velrovel.livescorekings.data.local;

import com.google.gson.Gson;
import com.velrovel.livescorekings.data.domain.network.response.user.SignInResponse;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

public class UserLocal {
    private static UserLocal INSTANCE = null;
    private SignInResponse.SignInDataResponse client;

    /**
     * Only the first call reads preferences; later calls ignore the argument and return the
     * existing instance.
     */
    public static UserLocal getInstance(SharedPreferencesUtils sharedPreferencesUtils){
        if(INSTANCE == null){
            INSTANCE = new UserLocal(sharedPreferencesUtils);
        }
        return  INSTANCE;
    }

    private UserLocal(SharedPreferencesUtils sharedPreferencesUtils){
        String clientStr = sharedPreferencesUtils.read("client", "");
        // Gson yields null for the empty default, so isLogIn then reports false.
        client = new Gson().fromJson(clientStr, SignInResponse.SignInDataResponse.class);
    }

    public boolean isLogIn(){
        return client != null;
    }

    public SignInResponse.SignInDataResponse getClient() {
        return client;
    }

    public void upsert(SignInResponse.SignInDataResponse client){
        this.client = client;
    }
}
