package com.velrovel.livescorekings.data.local;

import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusMatch;

import java.util.List;

/**
 * The bonus matches of one day (yyyy-MM-dd), kept on the device as JSON.
 */
public class BonusMatchesLocal {
    private String date;
    private List<BonusMatch> bonusMatches;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BonusMatch> getBonusMatches() {
        return bonusMatches;
    }

    public void setBonusMatches(List<BonusMatch> bonusMatches) {
        this.bonusMatches = bonusMatches;
    }
}
