package com.velrovel.livescorekings.data.domain.network.response.bonus;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.util.List;

/**
 * The public ids of the signed-in client's bonus tickets.
 */
public class BonusClientTicketIdsResponse extends NetworkResponse {

    private static final long serialVersionUID = -2148794853325287012L;

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
