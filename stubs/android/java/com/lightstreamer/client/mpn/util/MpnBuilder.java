/*
 * Stand-in for the Lightstreamer client's MpnBuilder: builds the notification format of an MPN
 * subscription, a JSON object whose "data" values may name item fields as ${field}.
 */
package com.lightstreamer.client.mpn.util;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MpnBuilder {

    private Map<String, String> data = new LinkedHashMap<>();

    public MpnBuilder data(Map<String, String> data) {
        this.data = new LinkedHashMap<>(data);
        return this;
    }

    public String build() {
        return new Gson().toJson(Collections.singletonMap("data", data));
    }
}
