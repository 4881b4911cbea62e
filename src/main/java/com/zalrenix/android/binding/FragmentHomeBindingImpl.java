/*
 * Keeps the home screen's title text and premium banner in step with a HomeViewModel. A long of
 * dirty bits records what changed: 0x1 the spread title, 0x2 the deck-created value, 0x4 the view
 * model itself and 0x8 a full rebind. setViewModel and the two change callbacks OR bits in and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * values whose bits are set, re-registers observers on them and writes the views. Observation
 * slots 0 and 1 route changes from the watched values back through onFieldChange.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrenix.android.base.SingleEventLiveData;
import com.zalrenix.android.ui.customViews.ScalingFrameLayout;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.home.HomeViewModel;
import com.mystery.oracles.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only views without bound values are listed. The root, the premium banner and the title
        // text sit at slots 0, 1 and 2 and are found by their binding tags instead.
        viewIds.put(R.id.ivAvatar, 3);
        viewIds.put(R.id.ivPremium, 4);
        viewIds.put(R.id.ivHomeMultiLanguage, 5);
        viewIds.put(R.id.ivHomeAlarm, 6);
        viewIds.put(R.id.homeViewpager, 7);
        viewIds.put(R.id.layoutFooterTabMenu, 8);
        viewIds.put(R.id.ivFooterOne, 9);
        viewIds.put(R.id.ivFooterTwo, 10);
        viewIds.put(R.id.ivDemon, 11);
        viewIds.put(R.id.ivFooterThree, 12);
        viewIds.put(R.id.ivFooterFour, 13);
    }

    /**
     * Starts as -1 and is then set to 0x8 by markDirty during construction, so the first
     * executeBindings computes both bound values.
     */
    private long dirtyBits = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 14 slots cover indices 0 to 13, the range used by the casts below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includes, viewIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches spreadTitle and slot 1 watches deckCreated,
        // matching the ids used in updateRegistration, updateLiveDataRegistration and
        // onFieldChange.
        super(component, root, 2
                , (ViewPager2) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (ScalingImageView) bindings[11]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (ScalingFrameLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the binding tags on the three tagged views once they are resolved.
        this.premiumBanner.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls under both masks, 0xd and 0xe, so a new model refreshes both the title and
            // the banner.
            dirtyBits |= 0x4L;
        }
        // Tells observers of this binding that the view model property changed, before the rebind
        // is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so the full-rebind bit replaces any partial bits. 0x8 is in
            // both masks, so nothing is skipped.
            dirtyBits = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        // Copies and clears the bits under the lock, so a change that arrives during the rebind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        Boolean viewModelDeckCreatedGet = null;
        int premiumBannerVisibility = 0;
        HomeViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelSpreadTitle = null;
        String viewModelSpreadTitleGet = null;
        LiveData<Boolean> viewModelDeckCreated = null;

        // 0xf covers all four input bits. When none is set the computation is skipped, and because
        // both view writes test the same bits, no view is touched.
        long dirtyFlags = dirtyBits & 0xfL;
        if (dirtyFlags != 0) {

            // 0xd equals 0x1 | 0x4 | 0x8, so the title is recomputed when the title field, the
            // model or everything changed, but not when only deckCreated (0x2) changed.
            long spreadTitleFlags = dirtyBits & 0xdL;
            if (spreadTitleFlags != 0) {


                if (viewModel != null) {
                    // read viewModel.spreadTitle
                    viewModelSpreadTitle = viewModel.getSpreadTitle();
                }
                // Points slot 0 at the current title field, or drops the old registration when it
                // is null, so that later set() calls reach onChangeViewModelSpreadTitle.
                updateRegistration(0, viewModelSpreadTitle);


                // With no model or no field the title stays null, so the title text is cleared.
                if (viewModelSpreadTitle != null) {
                    // read viewModel.spreadTitle.get()
                    viewModelSpreadTitleGet = viewModelSpreadTitle.get();
                }
            }
            // 0xe equals 0x2 | 0x4 | 0x8, so the banner is recomputed on a deckCreated change, a
            // new model or a full rebind.
            long dirtyFlagsLocal = dirtyBits & 0xeL;
            if (dirtyFlagsLocal != 0) {


                if (viewModel != null) {
                    // read viewModel.deckCreated
                    viewModelDeckCreated = viewModel.getDeckCreated();
                }
                // Observes the LiveData through slot 1, so a new value reaches
                // onChangeViewModelDeckCreated.
                updateLiveDataRegistration(1, viewModelDeckCreated);


                if (viewModelDeckCreated != null) {
                    // read viewModel.deckCreated.getValue()
                    viewModelDeckCreatedGet = viewModelDeckCreated.getValue();
                }

                // safeUnbox turns a null value into false, so the banner stays gone until the
                // value is true.
                boolean deckCreated = ViewDataBinding.safeUnbox(viewModelDeckCreatedGet);
                if (dirtyFlagsLocal != 0) {
                    if (deckCreated) {
                        dirtyBits |= 0x20L;
                    } else {
                        dirtyBits |= 0x10L;
                    }
                }


                // read ViewDataBinding.safeUnbox(viewModel.deckCreated.getValue())
                premiumBannerVisibility = deckCreated ? View.VISIBLE : View.GONE;
            }
        }
        // Uses the same mask as the computation above, so premiumBannerVisibility is only written
        // when it was just computed. For example, with only 0x1 set, 0x1 & 0xe is 0 and the banner
        // is left alone.
        if ((dirtyBits & 0xeL) != 0) {

            this.premiumBanner.setVisibility(premiumBannerVisibility);
        }
        // For example, after setViewModel (0x4), 0x4 & 0xd is non-zero, so the title is rewritten
        // from the new model.
        if ((dirtyBits & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelSpreadTitleGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for spreadTitle and 1 for deckCreated.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSpreadTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDeckCreated((SingleEventLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSpreadTitle(ObservableField<String> viewModelSpreadTitle, int fieldId) {
        // Only field id 0 marks the title dirty. Returning true lets the base class schedule a
        // rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which falls only under the 0xe mask, so a deckCreated change updates the banner
     * without rereading the title.
     */
    private boolean onChangeViewModelDeckCreated(SingleEventLiveData<Boolean> viewModelDeckCreated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
