package com.welranix.sikderithub.Model;

import java.util.ArrayList;

/**
 * A list of draw results, as the bumper result screen loads.
 */
public class ResultModelResponse extends DataResponse<ArrayList<ResultModel>> {
}
