package com.welranix.sikderithub.Model;

/**
 * An image and the link it opens.
 */
public class ImageLinkModel {
    /**
     * The picture to show; refer_link is where a tap leads.
     */
    private String image_url;
    private String refer_link;

    public String getImage_url() {
        return image_url;
    }

    public String getRefer_link() {
        return refer_link;
    }
}
