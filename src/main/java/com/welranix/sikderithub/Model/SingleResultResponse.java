package com.welranix.sikderithub.Model;

/**
 * One draw's result rather than a list.
 */
public class SingleResultResponse extends DataResponse<ResultModel> {
}
