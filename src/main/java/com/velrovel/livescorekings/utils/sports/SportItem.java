package com.velrovel.livescorekings.utils.sports;

/**
 * One row of the sport menu: the sport's id, name and icon, and its live and all match counts.
 */
public class SportItem {
    private int id;
    private int img;
    private String label;
    private int liveMatches;
    private int allMatches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLiveMatches() {
        return liveMatches;
    }

    public void setLiveMatches(int liveMatches) {
        this.liveMatches = liveMatches;
    }

    public int getAllMatches() {
        return allMatches;
    }

    public void setAllMatches(int allMatches) {
        this.allMatches = allMatches;
    }
}
