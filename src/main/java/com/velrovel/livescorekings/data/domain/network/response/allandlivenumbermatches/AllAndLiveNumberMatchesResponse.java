/*
 * Holds a response whose payload is a list of per-id counters, each pairing a live count with an
 * all count. The outer class only carries the list, and each MatchNumberCounter is a plain field
 * holder filled through setters.
 */
package com.velrovel.livescorekings.data.domain.network.response.allandlivenumbermatches;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.io.Serializable;
import java.util.List;

public class AllAndLiveNumberMatchesResponse extends NetworkResponse {

    private static final long serialVersionUID = 4867803743924338723L;

    private List<MatchNumberCounter> data;

    public void setData(List<MatchNumberCounter> data) {
        this.data = data;
    }

    public List<MatchNumberCounter> getData() {
        return data;
    }

    /**
     * Being a non-static inner class, each counter instance is bound to an enclosing response
     * instance and cannot be created without one.
     */
    public class MatchNumberCounter implements Serializable {

        private static final long serialVersionUID = 6612218590336154810L;

        private String id;
        private int live;
        private int all;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLive() {
            return live;
        }

        public void setLive(int live) {
            this.live = live;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }
    }

}
