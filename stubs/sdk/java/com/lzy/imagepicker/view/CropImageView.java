/*
 * Stand-in for ImagePicker's crop view (no registry serves the library). The app only names its
 * frame shape, set on ImagePicker; this stand-in crops nothing.
 */
package com.lzy.imagepicker.view;

public final class CropImageView {

    /** The shape of the crop frame. */
    public enum Style {
        /**
         * Only RECTANGLE here; the library's Style also has CIRCLE.
         */
        RECTANGLE
    }

    private CropImageView() {
    }
}
