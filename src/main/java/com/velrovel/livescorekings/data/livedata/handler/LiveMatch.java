/*
 * Base for live-update handlers: Gson decodes the JSON payload into the given class, and
 * subclasses apply it to the held row model.
 */
package com.velrovel.livescorekings.data.livedata.handler;

import com.google.gson.Gson;

public abstract class LiveMatch<RM, LM> {

    protected RM matchRowModel;
    protected LM liveMatchData;

    public LiveMatch(RM matchRowModel, String data, Class<LM> className) {
        Gson gson = new Gson();
        this.matchRowModel = matchRowModel;
        this.liveMatchData = gson.fromJson(data, className);
    }
}
