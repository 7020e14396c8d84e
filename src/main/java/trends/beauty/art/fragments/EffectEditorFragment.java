/*
 * Hosts an EffectFragment as a child in an editing screen, shows its output in an ImageView, and
 * reports the result to a FullBitmapReady listener when the user applies or cancels. The host
 * passes in a source bitmap and an optional Parameter through setBitmapWithParameter, which also
 * picks one of nine per-photo lists of filter parameters and hands it to the child. The child
 * sends rendered bitmaps back through a BitmapReady callback that updates the preview and
 * currentBitmap. Apply, cancel and back-press all end in resetting the child's parameters and
 * calling the listener. A banner ad is loaded at view creation from whichever ad kind the online
 * configuration favours. onCreateView must run before the setters, because they use the child
 * fragment and the view.
 */
package trends.beauty.art.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.reflect.Field;
import java.util.ArrayList;

import trends.beauty.art.R;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.FilterParamObject;
import trends.beauty.art.utils.Parameter;

public class EffectEditorFragment extends Fragment {
    private static final String TAG = EffectEditorFragment.class.getName();
    /**
     * Switches to filter-editor behaviour: it changes the title, makes cancel restore the saved
     * parameter list, and changes what back-press clicks.
     */
    public boolean filterMode;
    Bitmap sourceBitmap;
    Bitmap currentBitmap;
    AdView adView;
    LinearLayout viewBannerAd;
    Context context;
    Activity activity;
    EffectFragment effectFragment;
    ImageView imageView;
    /**
     * Snapshot, returned by cloneList, of the current photo's parameter list, taken when the photo
     * was set. Cancel in filter mode puts it back into that photo's slot.
     */
    ArrayList<FilterParamObject> clone;
    FullBitmapReady bitmapReadyListener;
    com.google.android.gms.ads.AdView mAdView;
    /**
     * Shared by both ad listeners. Each failure increments it, and a fallback to the other ad kind
     * is tried only while its old value is below 4, so at most four fallbacks run per fragment.
     */
    int reloadCountBanner = 0;
    /**
     * One slot per photo index, filled lazily. The index must be 0 to 8, or get and set throw.
     */
    ArrayList<ArrayList<FilterParamObject>> listsFilterParamByPhoto;
    private int index;
    int transparent;

    public EffectEditorFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows a bitmap that arrived before the view existed, since setBitmapWithParameter skips
        // the ImageView while it is still null.
        imageView.setImageBitmap(sourceBitmap);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_effect_editor, container, false);
        v.findViewById(R.id.button_apply_filter).setOnClickListener(v1 -> onApply());

        viewBannerAd = v.findViewById(R.id.viewBannerAd);
        imageView = v.findViewById(R.id.imageView1);
        Log.e(TAG, "imageView is null " + (imageView == null));

        // Must run before the try below, which links the child back to this fragment. Any
        // exception in that step is swallowed.
        addFragment();

        try {
            effectFragment.isFromEffectEditor = true;
            effectFragment.effectEditorFragment = this;
        } catch (Exception ex) {
        }
        // Rebuilt on every view creation, so lists kept for earlier photos are dropped when the
        // view is recreated.
        listsFilterParamByPhoto = new ArrayList<ArrayList<FilterParamObject>>();
        for (int i = 0; i < 9; i++) listsFilterParamByPhoto.add(null);

        // The banner stays hidden until an ad's onAdLoaded makes it visible, so a failed load
        // leaves no empty space.
        viewBannerAd.setVisibility(View.GONE);
        // A banner is tried only when the config's editor-banner value is positive, and an id of
        // three characters or fewer counts as absent. Example: with main type FAN, a 10-character
        // FAN id loads that banner, while an empty FAN id falls back to the AdMob id.
        if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getShowEditorBanner() > 0) {
            switch (SingletonHelper.getInstance().getOnlineConfig().getMainAdType()) {
                case Default:
                case AdMob:
                    if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                        addAdMobBannerAds();
                    else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                        addFANBannerAds();
                    break;

                case FAN:
                    if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                        addFANBannerAds();
                    else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                        addAdMobBannerAds();
                    break;

                // Banned loads no banner at all.
                case Banned:
                    break;

                default:
                    if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                        addAdMobBannerAds();
                    else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                        addFANBannerAds();
                    break;
            }
        }
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields hold the same object returned by getActivity.
        this.context = getActivity();
        this.activity = getActivity();
    }

    public void setBitmapWithParameter(Bitmap bitmap, Parameter parameter, int index) {
        this.index = index;
        // The stored list itself, not a copy, is put in the slot and given to the child. Changes
        // made through effectFragment.listFilterParam therefore land in this slot, and clone keeps
        // the state to restore.
        ArrayList<FilterParamObject> listFilterParam = listsFilterParamByPhoto.get(index);
        if (listFilterParam == null) listFilterParam = new ArrayList<FilterParamObject>();
        this.clone = FilterParamObject.cloneList(listFilterParam);
        this.listsFilterParamByPhoto.set(index, listFilterParam);
        effectFragment.listFilterParam = listFilterParam;
        setBitmapWithParameter(bitmap, parameter);
    }

    public void setBitmapWithParameter(Bitmap bitmap, Parameter parameter) {
        this.sourceBitmap = bitmap;
        if (imageView != null) imageView.setImageBitmap(this.sourceBitmap);

        if (effectFragment != null) {
            // A parameter with the same id as the child's current one leads to setBitmap. A
            // different id, a null parameter, or no current parameter leads to
            // setBitmapAndResetBlur.
            if (parameter != null && effectFragment.parameterGlobal != null && parameter.getId() == effectFragment.parameterGlobal.id) {
                effectFragment.setBitmap(this.sourceBitmap);
            } else
                effectFragment.setBitmapAndResetBlur(this.sourceBitmap);
            if (parameter != null)
                effectFragment.setParameters(parameter);
        }
    }

    public void setFilterMode(boolean isFilter) {
        filterMode = isFilter;
        effectFragment.setFilterMode(isFilter);
        // Needs the view to exist: getView is null before onCreateView, and this line would then
        // throw.
        TextView textView = getView().findViewById(R.id.textView2);
        if (filterMode) {
            textView.setText("Filter Editor");
        } else {
            textView.setText("Effect Photo");

        }
    }

    void addFragment() {
        if (effectFragment == null) {
            // Looking up the tag first reuses a child the manager already holds, for example after
            // recreation, instead of adding a second one.
            effectFragment = (EffectFragment) getChildFragmentManager().findFragmentByTag("MY_FRAGMENT");
            if (effectFragment == null) {
                effectFragment = new EffectFragment();
                Log.e(TAG, "EffectFragment == null");
                effectFragment.setArguments(getArguments());
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, effectFragment, "MY_FRAGMENT")
                        .commit();
            }
            getChildFragmentManager().beginTransaction()
                    .show(effectFragment)
                    .commit();
            // Each rendered bitmap from the child replaces the preview and becomes the bitmap that
            // apply will send.
            effectFragment.setBitmapReadyListener(new EffectFragment.BitmapReady() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                    currentBitmap = bitmap;
                }
            });
        }
    }

    public void setFullBitmapReadyListener(FullBitmapReady bitmapReadyListener) {
        this.bitmapReadyListener = bitmapReadyListener;
    }

    private void onApply() {
        // Triggering the child's OK step first lets it finish any pending work. Failures are
        // ignored so that apply still goes on.
        try {
            effectFragment.myClickHandler(R.id.buttonOk);
        } catch (Exception ignored) {
        }
        // No bitmap has come from the child yet, so apply behaves like cancel.
        if (currentBitmap == null) {
            effectFragment.resetParametersWithoutChange();
            bitmapReadyListener.onCancel();
            return;
        }
        // The Parameter is made from parameterGlobal as it stands before
        // resetParametersWithoutChange runs.
        Parameter parameter = new Parameter(effectFragment.parameterGlobal);

        effectFragment.resetParametersWithoutChange();
        // bitmapReadyListener must have been set through setFullBitmapReadyListener, otherwise
        // this call and onCancel throw.
        bitmapReadyListener.onBitmapReady(currentBitmap, parameter);
    }

    /**
     * Ids other than apply and cancel are forwarded to the child's own click handler.
     */
    public void myClickHandler(View view) {
        if (view.getId() == R.id.button_apply_filter) {
            onApply();
        } else if (view.getId() == R.id.button_cancel_filter) {
            if (filterMode) {
                // Only filter mode restores the snapshot; in effect mode the list stays as edited.
                listsFilterParamByPhoto.set(index, clone);
            }

            effectFragment.resetParametersWithoutChange();
            bitmapReadyListener.onCancel();
        } else effectFragment.myClickHandler(view.getId());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Clears the support Fragment's private child-manager field by reflection. A missing
            // or inaccessible field is rethrown unchecked, so onDetach then fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void onBackPressed() {
        // Back-press becomes a click. In filter mode it clicks cancel when the child reports
        // isOutFilter, and otherwise the child's back-OK button. In effect mode it clicks cancel
        // when isOut is set, and otherwise runs the child's OK step. Any exception, such as a
        // missing view, is swallowed.
        try {
            if (filterMode) {
                if (effectFragment.isOutFilter) {
                    getView().findViewById(R.id.button_cancel_filter).performClick();
                } else {
                    effectFragment.getView().findViewById(R.id.buttonBackOK).performClick();
                }
            } else if (effectFragment.isOut)
                getView().findViewById(R.id.button_cancel_filter).performClick();
            else effectFragment.myClickHandler(R.id.buttonOk);
        } catch (Exception ex) {
        }
    }

    /**
     * Implemented by the host; each apply or cancel calls exactly one of the two methods.
     */
    public interface FullBitmapReady {
        void onBitmapReady(Bitmap bitmap, Parameter parameter);

        void onCancel();
    }

    void addAdMobBannerAds() {
        // Any exception while building or loading is swallowed, which leaves the container hidden.
        try {
            // Removing old views first keeps only one banner in the container when this runs as a
            // fallback.
            viewBannerAd.removeAllViews();
            mAdView = new com.google.android.gms.ads.AdView(getContext());
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob());

            // The registered test device is served test ads rather than live ones.
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice("C40B8CC2562819395597D5B80A3AECBF")
                    .build();

            viewBannerAd.addView(mAdView);
            mAdView.setAdListener(new AdListener() {
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // The increment happens after the comparison, so failures with the counter at
                    // 0 to 3 may switch to the FAN banner. The counter rises even when the FAN id
                    // is too short to try.
                    if (reloadCountBanner++ < 4) {
                        if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                            EffectEditorFragment.this.addFANBannerAds();
                    }
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    viewBannerAd.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(request);
        } catch (Exception ignored) {
        }
    }

    void addFANBannerAds() {
        try {
            viewBannerAd.removeAllViews();

            // Takes the FAN id from the config and uses the library's 50-high banner size.
            adView = new AdView(getContext(), SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Uses the same shared counter as the other listener, so alternating between
                    // the two kinds retries at most four times in total.
                    if (reloadCountBanner++ < 4) {
                        if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                            addAdMobBannerAds();
                    }
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    viewBannerAd.setVisibility(View.VISIBLE);
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            viewBannerAd.addView(adView);
            // Request an ad
            adView.loadAd();

        } catch (Exception ignored) {
        }
    }

    public void updateFilterType() {
        // Delegates to the child, so it must be called after onCreateView has created it.
        effectFragment.updateFilterType();
    }
}
