/*
 * Serializable value holder reached from Match through its additional field, bundling a type
 * string, an AdditionalScore and a second score message, each read and written through plain
 * accessors with no checks.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches;

import java.io.Serializable;

public class Additional implements Serializable {

    private static final long serialVersionUID = 2028918622996425978L;

    private String type;
    private AdditionalScore score;
    private String scoreMessage2;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AdditionalScore getScore() {
        return score;
    }

    public void setScore(AdditionalScore score) {
        this.score = score;
    }

    public String getScoreMessage2() {
        return scoreMessage2;
    }

    public void setScoreMessage2(String scoreMessage2) {
        this.scoreMessage2 = scoreMessage2;
    }

    /**
     * Exposes the serialization version constant; changing that constant makes instances
     * serialized with the old value fail to deserialize with InvalidClassException.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
