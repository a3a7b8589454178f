package middle;

import com.welranix.sikderithub.Activity.lottery_middle_number.LotteryMiddleActivity;

/**
 * The same callback under the name the "less" and some "more" requests use.
 */
public final class MiddleResultCallbackAlt extends MiddleResultCallback {
    public MiddleResultCallbackAlt(LotteryMiddleActivity activity, int period) {
        super(activity, period);
    }
}
