package com.welranix.sikderithub.Model.Notice;

import com.welranix.sikderithub.Model.DataResponse;
import com.welranix.sikderithub.Model.ImageLinkModel;

/**
 * The notice answer: one image and the link it opens.
 */
public class NoticeModelResponse extends DataResponse<ImageLinkModel> {
}
