/*
 * Concrete binding for activity_gallery: it finds the root and the eight named views in one pass
 * and then binds nothing further. The static id table tells mapBindings which array slot each view
 * goes to. The private constructor hands those slots to the superclass in its parameter order. The
 * dirty-flag methods keep the usual invalidate and rebind cycle running, although executeBindings
 * only clears the flag.
 */
package trends.beauty.art.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import trends.beauty.art.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAction, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivChange, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.rlEmpty, 6);
        sViewsWithIds.put(R.id.tvNo, 7);
        sViewsWithIds.put(R.id.containerAdBanner, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 8 becomes containerAdBanner, 1
        // ivAction, 4 ivChange, 3 ivDelete, and so on, matching the numbers put into
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared and then set through setRootTag, so the library can find
        // this binding again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any bit marks a rebind as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the same lock invalidateAll uses. Nothing is
        // bound from them, because the layout has no bound expressions here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
