/*
 * Fixes DataResponse's data type to a list of LotteryNumberModel entries.
 */
package com.welranix.sikderithub.Model.LotteryNumber;

import com.welranix.sikderithub.Model.DataResponse;

import java.util.ArrayList;

public class LotteryNumberResponse extends DataResponse<ArrayList<LotteryNumberModel>> {
}
