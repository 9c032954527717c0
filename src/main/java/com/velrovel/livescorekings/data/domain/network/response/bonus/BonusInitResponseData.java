/*
 * Carries a map from integer keys to SupportedMarkets values under the name games; the setter
 * stores and the getter returns the same map reference without copying it.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import java.io.Serializable;
import java.util.Map;

public class BonusInitResponseData implements Serializable {
    private static final long serialVersionUID = 6206403100161778002L;
    private Map<Integer, SupportedMarkets> games;

    public Map<Integer, SupportedMarkets> getGames() {
        return games;
    }

    public void setGames(Map<Integer, SupportedMarkets> games) {
        this.games = games;
    }
}
