/*
 * Gives typed access to the views of the activity_gallery layout. Every inflate and bind overload
 * ends in the data binding library, which builds the concrete binding and returns it cast to this
 * type. The shorter overloads fill in DataBindingUtil's default component. The eight public view
 * fields are set once in the constructor, so a binding keeps pointing at the views of the
 * hierarchy it was created for.
 */
package trends.beauty.art.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import trends.beauty.art.R;

/**
 * Abstract: the concrete instance is built by the data binding library from the inflated layout
 * and handed back through the static factories below.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerAdBanner;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored as given,
     * so they must already be the matching views inside _root.
     */
    protected ActivityGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerAdBanner, ImageView ivAction, ImageView ivChange, ImageView ivDelete,
        RelativeLayout rlEmpty, RecyclerView rv, TextView tvNo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAdBanner = containerAdBanner;
        this.ivAction = ivAction;
        this.ivChange = ivChange;
        this.ivDelete = ivDelete;
        this.rlEmpty = rlEmpty;
        this.rv = rv;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated hierarchy is added to root. With false, root only
     * supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gallery, null, false, bindingComponent);
    }

    public static ActivityGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_gallery instead of inflating a new one. The
     * layout id tells the library which binding to build.
     */
    public static ActivityGalleryBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGalleryBinding)bind(bindingComponent, view, R.layout.activity_gallery);
    }
}
