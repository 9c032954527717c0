/*
 * Stand-in for the Lightstreamer client's Subscription: a set of items and fields in MERGE or
 * DISTINCT mode, from one data adapter. It keeps each item's last values, so that an update
 * reports which fields it changed.
 */
package com.lightstreamer.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscription {

    final String mode;
    final String[] items;
    final String[] fields;
    String dataAdapter;
    String requestedMaxFrequency;
    String requestedSnapshot;
    String id;
    final List<SubscriptionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> lastValues = new HashMap<>();

    public Subscription(String subscriptionMode, String[] items, String[] fields) {
        this.mode = subscriptionMode;
        this.items = items;
        this.fields = fields;
    }

    public void setDataAdapter(String dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    public void setRequestedMaxFrequency(String requestedMaxFrequency) {
        this.requestedMaxFrequency = requestedMaxFrequency;
    }

    public void setRequestedSnapshot(String requestedSnapshot) {
        this.requestedSnapshot = requestedSnapshot;
    }

    public void addListener(SubscriptionListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    /**
     * Builds the update of one item from the values the server sent; fields it did not send
     * keep their last value.
     */
    synchronized ItemUpdate update(String itemName, Map<String, String> values) {
        Map<String, String> last = lastValues.get(itemName);
        Map<String, String> current = new LinkedHashMap<>();
        Set<String> changed = new HashSet<>();
        for (String field : fields) {
            String value = values.containsKey(field) ? values.get(field) : last != null ? last.get(field) : null;
            current.put(field, value);
            if (last == null ? values.containsKey(field) : values.containsKey(field) && !equal(value, last.get(field))) {
                changed.add(field);
            }
        }
        lastValues.put(itemName, current);
        return new ItemUpdate(itemName, Arrays.asList(items).indexOf(itemName) + 1, current, changed);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
