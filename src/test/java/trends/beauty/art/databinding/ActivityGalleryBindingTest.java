/*
 * Robolectric checks of the generated ActivityGalleryBinding: each inflate overload and bind must
 * return an ActivityGalleryBindingImpl whose view fields are the very views findViewById finds
 * under its root. A second test passes bind a view other than the layout root and expects
 * IllegalArgumentException, the error DataBinderMapper.getDataBinder raises for a view whose tag
 * is not layout/activity_gallery_0.
 */
package trends.beauty.art.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trends.beauty.art.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityGalleryBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyInflateAndBindGivesTheLayoutsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Only bindings[3] attaches its root to parent; bindings[2] names parent but passes false,
        // so after the loop only the fourth root's parent is checked.
        ActivityGalleryBinding[] bindings = {
                ActivityGalleryBinding.inflate(inflater),
                ActivityGalleryBinding.inflate(inflater, null),
                ActivityGalleryBinding.inflate(inflater, parent, false),
                ActivityGalleryBinding.inflate(inflater, parent, true, null),
                ActivityGalleryBinding.bind(inflater.inflate(R.layout.activity_gallery, null))};
        for (ActivityGalleryBinding binding : bindings) {
            assertTrue(binding instanceof ActivityGalleryBindingImpl);
            View root = binding.getRoot();
            assertSame(root.findViewById(R.id.containerAdBanner), binding.containerAdBanner);
            assertSame(root.findViewById(R.id.ivAction), binding.ivAction);
            assertSame(root.findViewById(R.id.ivChange), binding.ivChange);
            assertSame(root.findViewById(R.id.ivDelete), binding.ivDelete);
            assertSame(root.findViewById(R.id.rlEmpty), binding.rlEmpty);
            assertSame(root.findViewById(R.id.rv), binding.rv);
            assertSame(root.findViewById(R.id.tvNo), binding.tvNo);
            assertSame(root.findViewById(R.id.tvTitle), binding.tvTitle);
        }
        assertSame(parent, bindings[3].getRoot().getParent());
    }

    @Test(expected = IllegalArgumentException.class)
    public void bindRefusesAViewThatIsNotTheLayoutsRoot() {
        // rlEmpty is a view inside the inflated layout, not its root.
        ActivityGalleryBinding.bind(inflater.inflate(R.layout.activity_gallery, null).findViewById(R.id.rlEmpty));
    }
}
