package com.welranix.sikderithub.Model;

import java.util.ArrayList;

/**
 * The target numbers of one slot; item is null when the slot has none.
 */
public class MainTargetClass {
    /**
     * Which of the day's slots these numbers belong to.
     */
    private int slot;
    private ArrayList<TargetNumber> item;

    public int getSlot() {
        return slot;
    }

    public ArrayList<TargetNumber> getItem() {
        return item;
    }
}
