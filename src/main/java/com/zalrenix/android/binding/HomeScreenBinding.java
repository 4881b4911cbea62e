/*
 * Binds the home screen layout to a HomeViewModel whose nine ObservableField values drive four
 * text views, a category label and the visibility of several views. setViewModel and the per-field
 * change handlers only set bits in mDirtyFlags under the object lock and queue a rebind.
 * executeBindings later snapshots and clears those bits, rereads just the fields whose bits are
 * set, moves listeners onto them, and writes only the affected views. Bits 0x1 to 0x100 follow
 * field slots 0 to 8, bit 0x200 stands for the view model and bit 0x400 for a full invalidation,
 * so either of the last two refreshes everything.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class HomeScreenBinding extends AbstractHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id-bound views slots 11 through 27 of the bindings array. Slots 0 to 10 have no id
     * entry; they are the tag-bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    // views
    private final androidx.constraintlayout.widget.Group groupDeck;
    /**
     * Shows the category name. Its visibility follows isSpreadDetailVisible, together with
     * viewSeparator and progressBar.
     */
    private final androidx.appcompat.widget.AppCompatTextView tvDeck;
    /**
     * Visible only while isFullScreenCards holds true.
     */
    private final com.zalrenix.android.ui.customViews.flakeview.FlakeView2 flakeView;
    /**
     * Shown and hidden together with tvDeck and progressBar, from the same computed value.
     */
    private final android.view.View viewSeparator;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the array length, covering slots 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable field slots. It matches cases 0 to 8 in onFieldChange and
        // the dirty bits 0x1 to 0x100.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (com.zalrenix.android.ui.customViews.ScalingImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.zalrenix.android.ui.customViews.ScalingImageView) bindings[24]
            , (com.zalrenix.android.ui.customViews.ScalingImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.groupDeck = (androidx.constraintlayout.widget.Group) bindings[1];
        this.groupDeck.setTag(null);
        this.tvDeck = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvDeck.setTag(null);
        this.flakeView = (com.zalrenix.android.ui.customViews.flakeview.FlakeView2) bindings[7];
        this.flakeView.setTag(null);
        this.viewSeparator = (android.view.View) bindings[8];
        this.viewSeparator.setTag(null);
        // These inherited views also came from tag-bound slots (9, 0 and 2 to 6), so their layout
        // tags are cleared as well.
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.mainText.setTag(null);
        setRootTag(root);
        // Sets bit 0x400, which every mask in executeBindings contains, so the first pass reads
        // all nine fields and writes every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400. Assignment replaces the initial all-ones value and anything
                // pending at that moment.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and handlers use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.zalrenix.android.ui.home.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every field mask, since each mask is 0x600 or 0x700 plus one
            // field bit. A new view model therefore rereads all nine fields and re-registers their
            // listeners.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's property id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // casts to the field type registered in that slot. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpreadSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeckTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimerSeconds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimerMinutes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTimerVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSpreadDetailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTimerHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsFullScreenCards((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule. ObservableField reports value changes with field id 0,
     * so only that id sets the field's own bit and returns true, which makes the parent queue a
     * rebind; any other id is ignored.
     */
    private boolean onChangeViewModelSpreadSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSpreadSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeckTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDeckTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.databinding.ObservableField<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerSeconds(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerMinutes(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimerVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpreadDetailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSpreadDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerHours(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFullScreenCards(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFullScreenCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpreadSubtitleGet = null;
        int viewModelIsTimerVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerHours = null;
        java.lang.String viewModelCategoryNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerSeconds = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpreadSubtitle = null;
        java.lang.String viewModelTimerHoursGet = null;
        java.lang.String viewModelTimerSecondsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSpreadDetailVisible = null;
        int viewModelIsFullScreenCardsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimerMinutesGet = null;
        java.lang.String viewModelDeckTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTimerVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFullScreenCards = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerMinutes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategoryName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeckTitle = null;
        int viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE = 0;
        // Read once, so every block below works on the same model. A null model leaves every value
        // null or false, which clears the texts and hides the views.
        com.zalrenix.android.ui.home.HomeViewModel viewModel = this.viewModel;

        // 0x7ff spans bits 0 to 10: every bit that setViewModel, invalidateAll or a field handler
        // can set.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x601 is the spreadSubtitle bit plus 0x200 and 0x400. Example: a deckTitle
                // change sets only 0x2, and 0x2 & 0x601 is 0, so this block is skipped and
                // mainText keeps its text.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spreadSubtitle
                            viewModelSpreadSubtitle = viewModel.getSpreadSubtitle();
                        }
                        // Moves slot 0's listener to the current field and drops any listener left
                        // on a field from an earlier model; a null field leaves slot 0 unwatched.
                        updateRegistration(0, viewModelSpreadSubtitle);

                        if (viewModelSpreadSubtitle != null) {
                            // read viewModel.spreadSubtitle.get()
                            viewModelSpreadSubtitleGet = viewModelSpreadSubtitle.get();
                        }
                }
                // Same pattern for deckTitle on slot 1 and bit 0x2, feeding secondaryText.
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
                // Same pattern for categoryName on slot 2 and bit 0x4, feeding tvDeck's text.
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
                // Same pattern for timerSeconds on slot 3 and bit 0x8, feeding quaternaryText.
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
                // Same pattern for timerMinutes on slot 4 and bit 0x10, feeding tertiaryText.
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
                // isTimerVisible on slot 5 and bit 0x20. Its Boolean becomes VISIBLE or GONE for
                // groupDeck.
                if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerVisible
                        viewModelIsTimerVisible = viewModel.isTimerVisible();
                    }
                    updateRegistration(5, viewModelIsTimerVisible);

                    boolean viewModelIsTimerVisibleGet = false;
                    if (viewModelIsTimerVisible != null) {
                        // read viewModel.isTimerVisible.get()
                        viewModelIsTimerVisibleGet = safeUnbox(viewModelIsTimerVisible.get());
                    }


                        // Records the chosen branch in the local snapshot only: 0x1000 for
                        // visible, 0x800 for gone. mDirtyFlags is not touched.
                        if((dirtyFlags & 0x620L) != 0) {
                            if(viewModelIsTimerVisibleGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    viewModelIsTimerVisibleViewVISIBLEViewGONE = ((viewModelIsTimerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isSpreadDetailVisible on slot 6 and bit 0x40. One visibility value serves
                // tvDeck, viewSeparator and progressBar.
                if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSpreadDetailVisible
                        viewModelIsSpreadDetailVisible = viewModel.isSpreadDetailVisible();
                    }
                    updateRegistration(6, viewModelIsSpreadDetailVisible);

                    boolean viewModelIsSpreadDetailVisibleGet = false;
                    if (viewModelIsSpreadDetailVisible != null) {
                        // read viewModel.isSpreadDetailVisible.get()
                        viewModelIsSpreadDetailVisibleGet = safeUnbox(viewModelIsSpreadDetailVisible.get());
                    }


                        if((dirtyFlags & 0x640L) != 0) {
                            if(viewModelIsSpreadDetailVisibleGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                    viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE = ((viewModelIsSpreadDetailVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // timerHours on slot 7 and bit 0x80, feeding primaryText.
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
                // isFullScreenCards on slot 8 and bit 0x100. 0x700 still contains 0x200 and 0x400,
                // because it is 0x400 + 0x200 + 0x100.
                if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFullScreenCards
                        viewModelIsFullScreenCards = viewModel.isFullScreenCards();
                    }
                    updateRegistration(8, viewModelIsFullScreenCards);

                    boolean viewModelIsFullScreenCardsGet = false;
                    if (viewModelIsFullScreenCards != null) {
                        // read viewModel.isFullScreenCards.get()
                        viewModelIsFullScreenCardsGet = safeUnbox(viewModelIsFullScreenCards.get());
                    }


                        if((dirtyFlags & 0x700L) != 0) {
                            if(viewModelIsFullScreenCardsGet) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    viewModelIsFullScreenCardsViewVISIBLEViewGONE = ((viewModelIsFullScreenCardsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // Views are written only after all reads are done, each under the same mask as the
            // read that produced its value. A view whose read was skipped is therefore never
            // overwritten with a default null or GONE.
            this.groupDeck.setVisibility(viewModelIsTimerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeck, viewModelCategoryNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Example: isSpreadDetailVisible false gives GONE for all three views, so the category
            // label, the separator and the progress bar disappear together.
            this.tvDeck.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
            this.viewSeparator.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsSpreadDetailVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.flakeView.setVisibility(viewModelIsFullScreenCardsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelTimerHoursGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelDeckTitleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelTimerMinutesGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryText, viewModelTimerSecondsGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainText, viewModelSpreadSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.spreadSubtitle
        flag 1 (0x2L): viewModel.deckTitle
        flag 2 (0x4L): viewModel.categoryName
        flag 3 (0x8L): viewModel.timerSeconds
        flag 4 (0x10L): viewModel.timerMinutes
        flag 5 (0x20L): viewModel.isTimerVisible
        flag 6 (0x40L): viewModel.isSpreadDetailVisible
        flag 7 (0x80L): viewModel.timerHours
        flag 8 (0x100L): viewModel.isFullScreenCards
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isTimerVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isTimerVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isSpreadDetailVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isSpreadDetailVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isFullScreenCards.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isFullScreenCards.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
