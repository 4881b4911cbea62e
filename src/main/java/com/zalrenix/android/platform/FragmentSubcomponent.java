/*
 * Per-fragment dependency scope, created beneath ActivitySubcomponent through
 * FragmentBindingModule and given its Fragment through the builder. It implements one injector
 * interface per fragment type, so Dagger generates injection for all of them in this single
 * component. Through ReceiverBindingModule it becomes the parent of ReceiverSubcomponent, which
 * therefore sees every binding available here. Beyond that child module, it adds only the androidx
 * fragment view model factory module.
 */
package com.zalrenix.android.platform;

import androidx.fragment.app.Fragment;

import com.zalrenix.android.ui.FragmentInjector;
import com.zalrenix.android.ui.home.BaseFragmentInjector;
import com.zalrenix.android.ui.home.HomeFragmentInjector;
import com.zalrenix.android.ui.home.alarm.calendar.AlarmBaseInjector;
import com.zalrenix.android.ui.home.alarm.list.AlarmFragmentInjector;
import com.zalrenix.android.ui.home.customSpread.SpreadFragmentInjector;
import com.zalrenix.android.ui.home.customSpread.SpreadHostInjector;
import com.zalrenix.android.ui.home.customSpread.SpreadItemInjector;
import com.zalrenix.android.ui.home.dashboard.DashboardInjector;
import com.zalrenix.android.ui.home.decks.BaseScreenInjector;
import com.zalrenix.android.ui.home.decks.HistoryInjector;
import com.zalrenix.android.ui.home.decks.ProfileInjector;
import com.zalrenix.android.ui.home.decks.SettingsInjector;
import com.zalrenix.android.ui.home.detail.DetailInjector;
import com.zalrenix.android.ui.home.apps.FavoritesInjector;
import com.zalrenix.android.ui.home.library.LibraryInjector;
import com.zalrenix.android.ui.home.list.ListInjector;
import com.zalrenix.android.ui.home.cardoftheday.PickerInjector;
import com.zalrenix.android.ui.home.readingList.ReadingListHostInjector;
import com.zalrenix.android.ui.home.readingList.ReadingListInjector;
import com.zalrenix.android.ui.home.readingList.details.DetailsInjector;
import com.zalrenix.android.ui.home.readingList.archived.OverviewInjector;
import com.zalrenix.android.ui.home.readingList.saved.SelectionInjector;
import com.zalrenix.android.ui.home.categoryedit.SearchInjector;
import com.zalrenix.android.ui.reading.pager.BookmarkFragmentInjector;
import com.zalrenix.android.ui.reading.pager.list.BookmarkListInjector;
import com.zalrenix.android.ui.reading.deckInfo.DeckInfoComponent;
import com.zalrenix.android.ui.reading.getCard.GetCardFragmentInjector;
import com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragmentInjector;
import com.zalrenix.android.ui.reading.begin.ReadingFragmentInjector;
import com.zalrenix.android.ui.reading.cards.NotesFragmentInjector;
import com.zalrenix.android.ui.reading.overview.OverviewFragmentInjector;
import com.zalrenix.android.ui.reading.overview.OverviewPanelInjector;
import com.zalrenix.android.ui.reading.listinjection.ReadingPageFragmentInjector;
import com.zalrenix.android.ui.reading.spreads.PreferencesInjector;
import com.zalrenix.android.ui.reading.spreads.ReaderPanelInjector;
import com.zalrenix.android.ui.reading.deck.BookmarkSheetInjector;
import com.zalrenix.android.ui.reading.deck.ProgressSheetInjector;
import com.zalrenix.android.ui.reading.deck.ReaderSheetInjector;
import com.zalrenix.android.ui.reading.reader.PanelInjector;
import com.zalrenix.android.ui.reading.reader.ReaderInjector;
import com.zalrenix.android.ui.reading.gallery.ReadingNoteFragmentInjector;
import com.zalrenix.android.ui.reading.gallery.ReadingStatsFragmentInjector;
import com.zalrenix.android.ui.reading.significator.ChapterFragmentInjector;
import com.zalrenix.android.ui.reading.significator.TocFragmentInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several injector interfaces share a simple name with another in the list: FragmentInjector,
 * BaseFragmentInjector, DetailInjector, SearchInjector and ReadingFragmentInjector. Only one of
 * each name is imported and the rest are written fully qualified, because importing both would not
 * compile. Casting the component to an injector type succeeds only for interfaces listed here, so
 * a new fragment's injector would need to be added to this list.
 */
@Subcomponent(
        modules = {
                ReceiverBindingModule.class,
                androidx.hilt.lifecycle.ViewModelFactoryModules.FragmentModule.class
        }
)
public abstract class FragmentSubcomponent
        implements FragmentInjector,
        BaseFragmentInjector,
        HomeFragmentInjector,
        AlarmFragmentInjector,
        AlarmBaseInjector,
        PickerInjector,
        DetailInjector,
        ListInjector,
        SearchInjector,
        SpreadFragmentInjector,
        SpreadHostInjector,
        SpreadItemInjector,
        ProfileInjector,
        BaseScreenInjector,
        HistoryInjector,
        SettingsInjector,
        com.zalrenix.android.ui.home.fontsize.FragmentInjector,
        com.zalrenix.android.ui.home.readingsteps.FragmentInjector,
        com.zalrenix.android.ui.home.devices.FragmentInjector,
        com.zalrenix.android.ui.home.decks2.FragmentInjector,
        com.zalrenix.android.ui.home.policy.FragmentInjector,
        com.zalrenix.android.ui.home.profile.FragmentInjector,
        com.zalrenix.android.ui.home.detail2.DetailInjector,
        ReadingListInjector,
        ReadingListHostInjector,
        OverviewInjector,
        DetailsInjector,
        SelectionInjector,
        FavoritesInjector,
        com.zalrenix.android.ui.home.deck.SearchInjector,
        LibraryInjector,
        DashboardInjector,
        ReadingFragmentInjector,
        ReaderInjector,
        PanelInjector,
        PreferencesInjector,
        ReaderPanelInjector,
        ReaderSheetInjector,
        ProgressSheetInjector,
        BookmarkSheetInjector,
        com.zalrenix.android.ui.reading.clean.ReadingFragmentInjector,
        DeckInfoComponent,
        ReadingPageFragmentInjector,
        ReadingStatsFragmentInjector,
        ReadingNoteFragmentInjector,
        GetCardFragmentInjector,
        com.zalrenix.android.ui.reading.history.BaseFragmentInjector,
        NotesFragmentInjector,
        HistoryDetailFragmentInjector,
        BookmarkFragmentInjector,
        BookmarkListInjector,
        TocFragmentInjector,
        ChapterFragmentInjector,
        OverviewFragmentInjector,
        OverviewPanelInjector,
        FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    // build() comes from FragmentComponentBuilder. The Fragment is the only value this builder
    // takes, and Dagger's generated build() throws IllegalStateException if fragment() was not
    // called first.
    @Subcomponent.Builder
    interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
        /**
         * The bound Fragment can be injected anywhere in this scope and in ReceiverSubcomponent
         * beneath it. ViewModelFactoryModules.FragmentModule and the FragmentEntryPoint interface
         * together expose the fragment-level default view model factory to Hilt.
         */
        @Override
        FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
}
