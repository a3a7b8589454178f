package com.welranix.sikderithub.Model.LotteryNumber;

/**
 * A winning number with the draw it won in; winDate is dd-MM-yyyy.
 */
public class LotteryNumberModel {
    private String number;
    /**
     * BackHelper compares this by exact string equality, so its date must use the same form.
     */
    private String winDate;
    private int slot;
    private String time;

    public String getNumber() {
        return number;
    }

    public String getWinDate() {
        return winDate;
    }

    public int getSlot() {
        return slot;
    }

    public String getTime() {
        return time;
    }
}
