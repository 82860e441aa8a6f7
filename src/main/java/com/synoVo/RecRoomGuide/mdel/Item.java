/*
 * Holds one guide entry whose cover, name, guide text and id are fixed at construction, along with
 * a locked flag that can change later and an isSimple flag.
 */
package com.synoVo.RecRoomGuide.mdel;

public class Item {

    // Variables
    private final String cover_draw;
    private final String name_draw;
    private final String guide;
    private final int id;
    /**
     * Not final, because ActivityAtem clears it after a granted reward.
     */
    private boolean locked;
    /**
     * The constructor does not set this flag, so it stays false until setSimple is called.
     */
    private boolean isSimple;

    // Constructor
    public Item(String cover_draw, String name_draw, String guide, int id, boolean locked) {
        this.cover_draw = cover_draw;
        this.name_draw = name_draw;
        this.guide = guide;
        this.id = id;
        this.locked = locked;

    }

    public boolean isSimple() {
        return isSimple;
    }

    public void setSimple(boolean simple) {
        isSimple = simple;
    }

    public String getCover_draw() {
        return cover_draw;
    }

    public String getName_draw() {
        return name_draw;
    }

    public String getGuide() {
        return guide;
    }

    public int getId() {
        return id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
