/*
 * Binds the home screen's texts and visibilities to nine ObservableFields of a HomeViewModel. Each
 * field has a listener slot (0–8) and a matching dirty bit. setViewModel and markDirtyAll set two
 * extra bits that force every field to be re-read. A change on a field's observable reaches
 * onFieldChange, which sets that field's bit and asks for a rebind. executeBindings then snapshots
 * the bits, re-reads and re-registers only the fields whose groups are dirty, and writes only the
 * views that depend on them. Views with no binding expression are found by id through
 * sViewsWithIds and are only stored in the base class's fields.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.customViews.flakeview.FlakeView2;
import com.zalrenix.android.ui.home.HomeViewModel;
import com.mystery.oracles.android.R;

public class HomeBindingImpl extends AbstractHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11–27 hold views found by their resource id because they carry no binding
        // expression. Slots 0–10 are the root and the views this class binds, which mapBindings
        // finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBgScreenRoot, 11);
        sViewsWithIds.put(R.id.ivBgScreenCoverRoot, 12);
        sViewsWithIds.put(R.id.homeFragment, 13);
        sViewsWithIds.put(R.id.ivBgHoliday, 14);
        sViewsWithIds.put(R.id.separateCountdownHour, 15);
        sViewsWithIds.put(R.id.separateCountdownMinute, 16);
        sViewsWithIds.put(R.id.groupReading, 17);
        sViewsWithIds.put(R.id.ivBgReading, 18);
        sViewsWithIds.put(R.id.iv_bg_deck_title, 19);
        sViewsWithIds.put(R.id.reading_container, 20);
        sViewsWithIds.put(R.id.groupReadingToolbar, 21);
        sViewsWithIds.put(R.id.ivBackContainer, 22);
        sViewsWithIds.put(R.id.ivReadingMultiLanguage, 23);
        sViewsWithIds.put(R.id.ivHelpContainer, 24);
        sViewsWithIds.put(R.id.ivBgBlur, 25);
        sViewsWithIds.put(R.id.expandedContainer, 26);
        sViewsWithIds.put(R.id.ivExpandedCard, 27);
    }

    /**
     * Slot 1; its visibility follows isTimerVisible.
     */
    @NonNull
    private final Group timerGroup;
    /**
     * Slot 10; its text follows categoryName and its visibility follows isSpreadDetailVisible.
     */
    @NonNull
    private final AppCompatTextView categoryNameText;
    /**
     * Slot 7; its visibility follows isFullScreenCards.
     */
    @NonNull
    private final FlakeView2 flakeView;
    /**
     * Slot 8; it shares the isSpreadDetailVisible visibility with the category text and the
     * progress bar.
     */
    @NonNull
    private final View spreadDetailView;

    /**
     * Bits 0x1 to 0x100 belong to observable slots 0–8 in the order handled by onFieldChange.
     * 0x200 means the model was replaced and 0x400 means all views are dirty. The initial -1 has
     * every bit set until markDirtyAll assigns 0x400.
     */
    private long mDirtyFlags = -1;

    public HomeBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 28 slots, indices 0–27: 0–10 found by tag and 11–27 through sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(
            component, root, 28,
            sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(@NonNull DataBindingComponent component, @NonNull View root,
        @NonNull Object[] bindings) {
        // 9 is the number of observable listener slots that executeBindings fills with
        // updateRegistration. Every index below must match the slot mapBindings assigned to that
        // view; for example, the root ConstraintLayout is slot 0 and the ProgressBar is slot 9.
        super(component, root, 9
            , (FrameLayout) bindings[26]
            , (Group) bindings[17]
            , (Group) bindings[21]
            , (FragmentContainerView) bindings[13]
            , (ScalingImageView) bindings[22]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[27]
            , (ScalingImageView) bindings[24]
            , (ScalingImageView) bindings[23]
            , (ProgressBar) bindings[9]
            , (FrameLayout) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
        );
        // These four views get no public field in the base class; they are kept here only so
        // executeBindings can set them.
        this.timerGroup = (Group) bindings[1];
        this.timerGroup.setTag(null);
        this.categoryNameText = (AppCompatTextView) bindings[10];
        this.categoryNameText.setTag(null);
        this.flakeView = (FlakeView2) bindings[7];
        this.flakeView.setTag(null);
        this.spreadDetailView = (View) bindings[8];
        this.spreadDetailView.setTag(null);
        // Views found by tag have their tags cleared once located. The id-mapped views from slots
        // 11–27 are left alone.
        this.primaryText.setTag(null);
        this.progressBar.setTag(null);
        this.quaternaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.mainText.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view shows the model state, or the null-model defaults,
        // before any change arrives.
        markDirtyAll();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every group mask in executeBindings includes 0x200. So replacing the model re-reads
            // all nine fields and moves every listener to the new model's observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void markDirtyAll() {
        synchronized (this) {
            // Assigns 0x400, which every group mask also contains, so the next pass refreshes
            // every bound view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each slot is
        // registered only with the ObservableField type cast here. Returning true makes the
        // library request a rebind; an unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0:
                return onChangeStringField0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStringField1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeStringField2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStringField3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStringField4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeBooleanField5((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeBooleanField6((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeStringField7((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeBooleanField8((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeStringField0(ObservableField<String> ViewModelSpreadSubtitle, int fieldId) {
        // Any other fieldId returns false, so no rebind happens. Bit 0x1 selects the
        // spreadSubtitle group, which feeds mainText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, deckTitle: bit 0x2, which feeds secondaryText.
     */
    private boolean onChangeStringField1(ObservableField<String> ViewModelDeckTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, categoryName: bit 0x4, which feeds categoryNameText's text.
     */
    private boolean onChangeStringField2(ObservableField<String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, timerSeconds: bit 0x8, which feeds quaternaryText.
     */
    private boolean onChangeStringField3(ObservableField<String> ViewModelTimerSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, timerMinutes: bit 0x10, which feeds tertiaryText.
     */
    private boolean onChangeStringField4(ObservableField<String> ViewModelTimerMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, isTimerVisible: bit 0x20, which feeds timerGroup's visibility.
     */
    private boolean onChangeBooleanField5(ObservableField<Boolean> ViewModelIsTimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, isSpreadDetailVisible: bit 0x40, which feeds three visibilities.
     */
    private boolean onChangeBooleanField6(ObservableField<Boolean> ViewModelIsSpreadDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, timerHours: bit 0x80, which feeds primaryText.
     */
    private boolean onChangeStringField7(ObservableField<String> ViewModelTimerHours, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, isFullScreenCards: bit 0x100, which feeds flakeView's visibility.
     */
    private boolean onChangeBooleanField8(ObservableField<Boolean> ViewModelIsFullScreenCards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null or 0, but a view is written only when the same mask that filled its
        // local matched. So these defaults reach a view only when the model or the field is null.
        long dirtyFlags = 0;
        ObservableField<String> viewModelSpreadSubtitle = null;
        int viewModelIsTimerVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelDeckTitle = null;
        ObservableField<String> viewModelCategoryName = null;
        ObservableField<String> viewModelTimerSeconds = null;
        ObservableField<String> viewModelTimerMinutes = null;
        ObservableField<String> viewModelTimerHours = null;
        java.lang.Boolean viewModelIsTimerVisibleGet = null;
        ObservableField<java.lang.Boolean> viewModelIsTimerVisible = null;
        ObservableField<java.lang.Boolean> viewModelIsSpreadDetailVisible = null;
        java.lang.String viewModelSpreadSubtitleGet = null;
        java.lang.Boolean viewModelIsSpreadDetailVisibleGet = null;
        ObservableField<java.lang.Boolean> viewModelIsFullScreenCards = null;
        java.lang.String viewModelDeckTitleGet = null;
        java.lang.String viewModelCategoryNameGet = null;
        java.lang.String viewModelTimerSecondsGet = null;
        java.lang.String viewModelTimerMinutesGet = null;
        java.lang.String viewModelTimerHoursGet = null;
        int viewModelIsFullScreenCardsViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsFullScreenCardsGet = null;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock lets a field change during this
            // pass set a new bit and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;

        // 0x7ff covers the eleven bits 0x1 to 0x400. The temporary 0x800 to 0x10000 bits are ORed
        // into the local copy later and never stored back.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the spreadSubtitle bit 0x1 plus 0x200 and 0x400. Each group below follows
            // the same pattern with its own low bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spreadSubtitle
                        viewModelSpreadSubtitle = viewModel.getSpreadSubtitle();
                    }
                    // Moves the slot-0 listener onto this observable and drops the one on the
                    // previous observable. Passing null just detaches, so a null model leaves no
                    // listener on an old model.
                    updateRegistration(0, viewModelSpreadSubtitle);


                    // If the field itself is null, the text stays null.
                    if (viewModelSpreadSubtitle != null) {
                        // read viewModel.spreadSubtitle.get()
                        viewModelSpreadSubtitleGet = viewModelSpreadSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deckTitle
                        viewModelDeckTitle = viewModel.getDeckTitle();
                    }
                    updateRegistration(1, viewModelDeckTitle);


                    if (viewModelDeckTitle != null) {
                        // read viewModel.deckTitle.get()
                        viewModelDeckTitleGet = viewModelDeckTitle.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    updateRegistration(2, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.get()
                        viewModelCategoryNameGet = viewModelCategoryName.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerSeconds
                        viewModelTimerSeconds = viewModel.getTimerSeconds();
                    }
                    updateRegistration(3, viewModelTimerSeconds);


                    if (viewModelTimerSeconds != null) {
                        // read viewModel.timerSeconds.get()
                        viewModelTimerSecondsGet = viewModelTimerSeconds.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerMinutes
                        viewModelTimerMinutes = viewModel.getTimerMinutes();
                    }
                    updateRegistration(4, viewModelTimerMinutes);


                    if (viewModelTimerMinutes != null) {
                        // read viewModel.timerMinutes.get()
                        viewModelTimerMinutesGet = viewModelTimerMinutes.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerVisible
                        viewModelIsTimerVisible = viewModel.isTimerVisible();
                    }
                    // Slot 5 is re-registered even when the model is null, so an old model's
                    // visibility flag stops driving timerGroup.
                    updateRegistration(5, viewModelIsTimerVisible);


                    if (viewModelIsTimerVisible != null) {
                        // read viewModel.isTimerVisible.get()
                        viewModelIsTimerVisibleGet = viewModelIsTimerVisible.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or a missing
                    // value gives GONE (0x8) and not VISIBLE (0x0).
                    boolean viewModelIsTimerVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsTimerVisibleGet);

                    // isTimerVisible.get() == true ? 0x1000L : 0x800L
                    if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModelIsTimerVisibleSafeUnbox) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // val  isTimerVisible.get() == true ? 0x0 : 0x8
                        viewModelIsTimerVisibleViewVISIBLEViewGONE = (viewModelIsTimerVisibleSafeUnbox) ? (0x0) : (0x8);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSpreadDetailVisible
                        viewModelIsSpreadDetailVisible = viewModel.isSpreadDetailVisible();
                    }
                    updateRegistration(6, viewModelIsSpreadDetailVisible);


                    if (viewModelIsSpreadDetailVisible != null) {
                        // read viewModel.isSpreadDetailVisible.get()
                        viewModelIsSpreadDetailVisibleGet = viewModelIsSpreadDetailVisible.get();
                    }

                    // Example: with isSpreadDetailVisible holding true, the value is 0x0 (VISIBLE)
                    // and is applied to three views below.
                    boolean viewModelIsSpreadDetailVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsSpreadDetailVisibleGet);

                    // isSpreadDetailVisible.get() == true ? 0x4000L : 0x2000L
                    if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModelIsSpreadDetailVisibleSafeUnbox) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // val  isSpreadDetailVisible.get() == true ? 0x0 : 0x8
                        viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE = (viewModelIsSpreadDetailVisibleSafeUnbox) ? (0x0) : (0x8);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerHours
                        viewModelTimerHours = viewModel.getTimerHours();
                    }
                    updateRegistration(7, viewModelTimerHours);


                    if (viewModelTimerHours != null) {
                        // read viewModel.timerHours.get()
                        viewModelTimerHoursGet = viewModelTimerHours.get();
                    }
            }
            // 0x700 is 0x100 plus 0x200 and 0x400, so flakeView updates on a full-screen change, a
            // model swap or a full rebind.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFullScreenCards
                        viewModelIsFullScreenCards = viewModel.isFullScreenCards();
                    }
                    updateRegistration(8, viewModelIsFullScreenCards);


                    if (viewModelIsFullScreenCards != null) {
                        // read viewModel.isFullScreenCards.get()
                        viewModelIsFullScreenCardsGet = viewModelIsFullScreenCards.get();
                    }

                    // As above, a null value unboxes to false and hides flakeView.
                    boolean viewModelIsFullScreenCardsSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsFullScreenCardsGet);

                    // isFullScreenCards.get() == true ? 0x10000L : 0x8000L
                    if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModelIsFullScreenCardsSafeUnbox) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // val  isFullScreenCards.get() == true ? 0x0 : 0x8
                        viewModelIsFullScreenCardsViewVISIBLEViewGONE = (viewModelIsFullScreenCardsSafeUnbox) ? (0x0) : (0x8);
            }
        }
        // From here each setter uses the same mask as the read that filled its local. Example: if
        // only timerMinutes changed, dirtyFlags is 0x10, only the 0x610 group ran, and only
        // tertiaryText is written.
        if ((dirtyFlags & 0x620L) != 0) {

            this.timerGroup.setVisibility(viewModelIsTimerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // categoryNameText is written by two independent masks: 0x604 for its text and 0x640
            // for its visibility.
            TextViewBindingAdapter.setText(this.categoryNameText, viewModelCategoryNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // All three views share one computed value, so they always show or hide together.
            this.categoryNameText.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
            this.spreadDetailView.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.flakeView.setVisibility(viewModelIsFullScreenCardsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Hours, minutes and seconds go to primaryText, tertiaryText and quaternaryText, each
            // under its own bit, so one timer tick redraws only the part that changed.
            TextViewBindingAdapter.setText(this.primaryText, viewModelTimerHoursGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, viewModelDeckTitleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, viewModelTimerMinutesGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.quaternaryText, viewModelTimerSecondsGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // spreadSubtitle goes to mainText.
            TextViewBindingAdapter.setText(this.mainText, viewModelSpreadSubtitleGet);
        }
    }
}
