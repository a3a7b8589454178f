package com.welranix.sikderithub.Model;

/**
 * Data is null when this build is up to date.
 */
public class UpdateModelResponse extends DataResponse<ImageLinkModel> {
}
