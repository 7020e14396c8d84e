package android.databinding;

import android.view.View;

import trends.beauty.art.R;
import trends.beauty.art.databinding.ActivityGalleryBindingImpl;

/**
 * Data binding 1.x leaves this class to the app: it registers each binding for its layout.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_gallery) {
            if ("layout/activity_gallery_0".equals(view.getTag())) {
                return new ActivityGalleryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + view.getTag());
        }
        return null;
    }
}
