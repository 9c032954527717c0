/*
 * Stand-in for the Lightstreamer client's ItemUpdate: the field values of one item as one update
 * left them, with the fields this update changed.
 */
package com.lightstreamer.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ItemUpdate {

    private final String itemName;
    private final int itemPos;
    private final Map<String, String> fields;
    private final Set<String> changedFields;

    ItemUpdate(String itemName, int itemPos, Map<String, String> fields, Set<String> changedFields) {
        this.itemName = itemName;
        this.itemPos = itemPos;
        this.fields = Collections.unmodifiableMap(fields);
        this.changedFields = changedFields;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * 1-based position of the item in its subscription.
     */
    public int getItemPos() {
        return itemPos;
    }

    public String getValue(String fieldName) {
        return fields.get(fieldName);
    }

    /**
     * 1-based position of the field in its subscription.
     */
    public String getValue(int fieldPos) {
        return new ArrayList<>(fields.values()).get(fieldPos - 1);
    }

    public boolean isValueChanged(String fieldName) {
        return changedFields.contains(fieldName);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
