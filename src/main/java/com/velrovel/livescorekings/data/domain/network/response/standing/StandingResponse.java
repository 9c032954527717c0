/*
 * NetworkResponse whose data payload is a list of SoccerStanding entries; the setter keeps the
 * given list reference and the getter returns it unchanged, null included.
 */
package com.velrovel.livescorekings.data.domain.network.response.standing;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.List;

public class StandingResponse extends NetworkResponse {

    private static final long serialVersionUID = -1978016183877290964L;

    private List<SoccerStanding> data;

    public List<SoccerStanding> getData() {
        return data;
    }

    public void setData(List<SoccerStanding> data) {
        this.data = data;
    }
}
