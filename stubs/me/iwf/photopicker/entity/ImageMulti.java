package me.iwf.photopicker.entity;

/**
 * Stand-in for the PhotoPicker fork's ImageMulti (me.iwf.photopicker, not served by the registry):
 * one photo of a PhotoMultiSelectView.
 */
public class ImageMulti {
    private final String imagePath;

    public ImageMulti(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
