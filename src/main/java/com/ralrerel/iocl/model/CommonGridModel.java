package com.ralrerel.iocl.model;

import java.io.Serializable;

/**
 * One tile of an action grid: its label, a drawable resource id and the isHide flag. Despite its
 * name, isHide true marks the tile as active: it gets the active colours and is the only kind of
 * tile that reacts to taps. Serializable so a list of tiles can travel as an Intent extra.
 */
public class CommonGridModel implements Serializable {
    private String name;
    private int image;
    /**
     * Public because the grid adapters read it directly.
     */
    public boolean isHide;

    public CommonGridModel(String name, int image, boolean isHide) {
        this.name = name;
        this.image = image;
        this.isHide = isHide;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
