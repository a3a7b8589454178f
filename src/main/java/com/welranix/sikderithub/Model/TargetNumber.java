package com.welranix.sikderithub.Model;

/**
 * A number split into its first part, middle and second part.
 */
public class TargetNumber {
    /**
     * The part between full_number_first_part and full_number_second_part; the three in order make
     * the full number.
     */
    private String middle;
    private String full_number_first_part;
    private String full_number_second_part;

    public String getMiddle() {
        return middle;
    }

    public String getFull_number_first_part() {
        return full_number_first_part;
    }

    public String getFull_number_second_part() {
        return full_number_second_part;
    }
}
