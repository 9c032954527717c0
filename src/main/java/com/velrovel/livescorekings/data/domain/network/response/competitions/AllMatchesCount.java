/*
 * Pair of int counters named all and live; as primitives they read 0 when never set, so an absent
 * value and a real zero look the same.
 */
package com.velrovel.livescorekings.data.domain.network.response.competitions;

import java.io.Serializable;

public class AllMatchesCount implements Serializable {

    private static final long serialVersionUID = 3726866051451174087L;

    private int all;
    private int live;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }
}
