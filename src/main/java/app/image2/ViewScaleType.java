/*
 * Maps an ImageView's scale type onto one of two categories.
 */
package app.image2;

import android.widget.ImageView;

public enum  ViewScaleType {


    FIT_INSIDE,

    CROP;

    public static ViewScaleType fromImageView( ImageView imageView) {
        // The FIT types and CENTER_INSIDE keep the whole image inside the view, so they map to
        // FIT_INSIDE; MATRIX, CENTER_CROP, CENTER and any other value fall to CROP.
        switch (imageView.getScaleType()) {
            case FIT_CENTER:
            case FIT_XY:
            case FIT_START:
            case FIT_END:
            case CENTER_INSIDE:
                return FIT_INSIDE;
            case MATRIX:
            case CENTER_CROP:
            case CENTER:
            default:
                return CROP;
        }
    }
}
