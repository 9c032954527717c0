/*
 * Stand-in for the Lightstreamer client's MpnSubscription: a push-notification subscription of a
 * device to an item group, whose updates the server turns into notifications by the
 * notification format.
 */
package com.lightstreamer.client.mpn;

public class MpnSubscription {

    final String mode;
    final String itemGroup;
    final String[] fields;
    String dataAdapter;
    String notificationFormat;
    String id;

    public MpnSubscription(String subscriptionMode, String itemGroup, String[] fields) {
        this.mode = subscriptionMode;
        this.itemGroup = itemGroup;
        this.fields = fields;
    }

    public void setDataAdapter(String dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    public void setNotificationFormat(String notificationFormat) {
        this.notificationFormat = notificationFormat;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    /**
     * True once the server has accepted the subscription.
     */
    public boolean isActive() {
        return id != null;
    }

    public String getSubscriptionId() {
        return id;
    }

    public void setSubscriptionId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public String[] getFields() {
        return fields;
    }

    public String getDataAdapter() {
        return dataAdapter;
    }

    public String getNotificationFormat() {
        return notificationFormat;
    }
}
