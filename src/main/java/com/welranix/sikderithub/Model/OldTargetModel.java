package com.welranix.sikderithub.Model;

import java.util.ArrayList;

/**
 * One past day's target numbers, by slot.
 */
public class OldTargetModel {
    /**
     * The day these slots belong to, as the server sent it.
     */
    private String date;
    private ArrayList<MainTargetClass> slots;

    public String getDate() {
        return date;
    }

    public ArrayList<MainTargetClass> getSlots() {
        return slots;
    }
}
