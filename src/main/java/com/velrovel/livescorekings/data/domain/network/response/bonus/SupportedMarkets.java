package com.velrovel.livescorekings.data.domain.network.response.bonus;

import java.io.Serializable;
import java.util.List;

/**
 * The user markets a bonus game is open to.
 */
public class SupportedMarkets implements Serializable {

    private static final long serialVersionUID = 7447963364271004829L;

    private List<String> supportedMarkets;

    public List<String> getSupportedMarkets() {
        return supportedMarkets;
    }
}
