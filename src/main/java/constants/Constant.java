package constants;

import com.welranix.sikderithub.Model.AdsModel;

/**
 * Static state shared app-wide; adsData stays null until AdmobCallback sets it.
 */
public final class Constant {
    /** The last ad settings received from the server. */
    public static AdsModel adsData;
}
