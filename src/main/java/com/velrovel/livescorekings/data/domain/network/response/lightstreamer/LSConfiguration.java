/*
 * Holds connection settings as four strings, url, adapterSet, adapter and senderId, and toString
 * renders all four.
 */
package com.velrovel.livescorekings.data.domain.network.response.lightstreamer;

public class LSConfiguration {

    private String url;
    private String adapterSet;
    private String adapter;
    /**
     * Starts at a fixed string, and no method here assigns any other value, so getSenderId returns
     * it for every instance.
     */
    private String senderId = "YOUR_SENDER_ID";

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getAdapterSet() {
        return adapterSet;
    }

    public void setAdapterSet(final String adapterSet) {
        this.adapterSet = adapterSet;
    }

    public String getAdapter() {
        return adapter;
    }

    public void setAdapter(final String adapter) {
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        // Each field is printed between single quotes by string concatenation, so an unset url
        // shows as url='null'.
        return "LSConfiguration{" +
                "url='" + url + '\'' +
                ", adapterSet='" + adapterSet + '\'' +
                ", adapter='" + adapter + '\'' +
                ", senderId='" + senderId + '\'' +
                '}';
    }

    public String getSenderId() {
        return senderId;
    }

    // The given value is ignored; the sender id is always the fixed one.
    public void setSenderId(String senderId) {
        this.senderId = "YOUR_SENDER_ID";
    }
}
