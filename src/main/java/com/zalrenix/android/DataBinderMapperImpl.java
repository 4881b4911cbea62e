/*
 * Maps a layout resource id and its inflated root view to the generated data-binding class for
 * that layout. getDataBinder first translates the resource id through the static layoutIds table
 * into a small dense key. It then switches on that key and compares the root view's tag, which
 * names the resource folder and the layout, against each expected variant to pick the class.
 * Layouts not in the table yield null, and collectDependencies supplies the adapters' mapper. The
 * static initializer fills the table once, before any lookup runs, and the lookups only read it
 * afterwards.
 */
package com.zalrenix.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.binding.AppInfoBindingImpl;
import com.zalrenix.android.binding.CardScaleBindingImpl;
import com.zalrenix.android.binding.CardScaleImageBindingImpl;
import com.zalrenix.android.binding.CategoryParentBindingImpl;
import com.zalrenix.android.binding.ChooseSpreadV2BindingImpl;
import com.zalrenix.android.binding.CommentItemBindingImpl;
import com.zalrenix.android.binding.DeckCardOfTheDayBindingImpl;
import com.zalrenix.android.binding.DeckEditBindingImpl;
import com.zalrenix.android.binding.DeckFireStoreItemBindingImpl;
import com.zalrenix.android.binding.DeckItemBindingAltImpl;
import com.zalrenix.android.binding.DeckItemBindingImpl;
import com.zalrenix.android.binding.DeviceSwitchBinding;
import com.zalrenix.android.binding.FragmentCardSettingBindingImpl;
import com.zalrenix.android.binding.FragmentHomeBindingImpl;
import com.zalrenix.android.binding.GallerySuitBindingImpl;
import com.zalrenix.android.binding.HistoryDetailCardBindingImpl;
import com.zalrenix.android.binding.HistoryItemAltBindingImpl;
import com.zalrenix.android.binding.HistoryItemBindingImpl;
import com.zalrenix.android.binding.HomeBindingImpl;
import com.zalrenix.android.binding.HomeScreenBinding;
import com.zalrenix.android.binding.ItemDeviceDeleteBinding;
import com.zalrenix.android.binding.ItemFanOfCardsBindingImpl;
import com.zalrenix.android.binding.ItemReadingStepBindingImpl;
import com.zalrenix.android.binding.ItemTitleBinding;
import com.zalrenix.android.binding.ItemTitleDescriptionBinding;
import com.zalrenix.android.binding.NoDeckItemBindingImpl;
import com.zalrenix.android.binding.NotificationItemBindingImpl;
import com.zalrenix.android.binding.PickSignificatorCardBindingImpl;
import com.zalrenix.android.binding.PickSignificatorParentBindingImpl;
import com.zalrenix.android.binding.RateDialogBinding;
import com.zalrenix.android.binding.ReadingStepBindingImpl;
import com.zalrenix.android.binding.SelectLanguageBindingImpl;
import com.zalrenix.android.binding.SelectedCardBindingImpl;
import com.zalrenix.android.binding.SignificatorEditBinding;
import com.zalrenix.android.binding.SpreadCardBindingImpl;
import com.zalrenix.android.binding.SwitchViewBindingImpl;
import com.mystery.oracles.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the shared static table, so one instance can serve
 * any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case labels 1 to 33 used by getDataBinder's
   * switch. The initial capacity of 33 matches the number of entries put in the static block, so
   * filling it needs no resize. A missing key reads back as 0, which no entry uses, so 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Each value must match a case label below and stay unique and positive. Changing a number
    // here without changing its case sends the layout to a different binding class, or to no case
    // at all.
    layoutIds.put(R.layout.activity_home, 1);
    layoutIds.put(R.layout.dialog_rating, 2);
    layoutIds.put(R.layout.fragment_card_setting, 3);
    layoutIds.put(R.layout.fragment_home, 4);
    layoutIds.put(R.layout.item_app, 5);
    layoutIds.put(R.layout.item_category_deck_edit, 6);
    layoutIds.put(R.layout.item_category_parent, 7);
    layoutIds.put(R.layout.item_choose_spread_v2, 8);
    layoutIds.put(R.layout.item_comment, 9);
    layoutIds.put(R.layout.item_create_spread_icon, 10);
    layoutIds.put(R.layout.item_deck, 11);
    layoutIds.put(R.layout.item_deck_card_of_the_day, 12);
    layoutIds.put(R.layout.item_deck_firestore, 13);
    layoutIds.put(R.layout.item_deck_special, 14);
    layoutIds.put(R.layout.item_device, 15);
    layoutIds.put(R.layout.item_fan_of_cards, 16);
    layoutIds.put(R.layout.item_gallery, 17);
    layoutIds.put(R.layout.item_gallery_suit, 18);
    layoutIds.put(R.layout.item_get_list_of_card, 19);
    layoutIds.put(R.layout.item_histories, 20);
    layoutIds.put(R.layout.item_history_detail_card, 21);
    layoutIds.put(R.layout.item_notification, 22);
    layoutIds.put(R.layout.item_pick_significator_card, 23);
    layoutIds.put(R.layout.item_pick_significator_parent_special_deck, 24);
    layoutIds.put(R.layout.item_pick_significator_special_deck, 25);
    layoutIds.put(R.layout.item_pick_significator_special_deck_none_deck, 26);
    layoutIds.put(R.layout.item_pick_significator_title, 27);
    layoutIds.put(R.layout.item_qna, 28);
    layoutIds.put(R.layout.item_reading_step, 29);
    layoutIds.put(R.layout.item_reading_step_parent, 30);
    layoutIds.put(R.layout.item_select_language, 31);
    layoutIds.put(R.layout.item_spread, 32);
    // Last entry. A layout added after it needs both a new value here and a matching case; a value
    // with no case makes getDataBinder fall out of the switch and return null.
    layoutIds.put(R.layout.view_switch, 33);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts absent from this table make getDataBinder return null, which leaves them to the
    // adapters' mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list is new on each call and holds only this one mapper, which is why its
    // capacity is 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Precondition: view is the root of a layout inflated with data binding, so it carries the
   * generated tag. A mapped layoutId with an untagged view throws RuntimeException, and a tag that
   * matches no variant throws IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not put in the static block, so the check below sends
    // unknown layouts straight to the final return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts. It is an Object, and equals is called on the
      // string literals, so a non-String tag fails every match and reaches the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Worked example for a layout with two variants: a landscape inflation tagged
        // layout-land/activity_home_0 yields HomeScreenBinding, and the default folder's
        // layout/activity_home_0 yields HomeBindingImpl. The two strings differ, so the order of
        // the checks does not change the result.
        case  1: {
          if("layout-land/activity_home_0".equals(tag)) {
            return new HomeScreenBinding(component, view);
          }
          if("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          // Reached for any other tag, for example a view from a different layout passed with this
          // id.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  2: {
          // Single-variant layouts accept exactly one tag: the default layout folder plus the
          // layout name with suffix _0. Anything else is rejected with an exception rather than
          // falling back to null.
          if("layout/dialog_rating_0".equals(tag)) {
            return new RateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_card_setting_0".equals(tag)) {
            return new FragmentCardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_setting is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_app_0".equals(tag)) {
            return new AppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_category_deck_edit_0".equals(tag)) {
            return new DeckEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_deck_edit is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_category_parent_0".equals(tag)) {
            return new CategoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_parent is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_choose_spread_v2_0".equals(tag)) {
            return new ChooseSpreadV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_spread_v2 is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_comment_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_create_spread_icon_0".equals(tag)) {
            return new SignificatorEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_spread_icon is invalid. Received: " + tag);
        }
        case  11: {
          // Here the default folder is tested first and layout-sw600dp second. A view tagged
          // layout-sw600dp/item_deck_0, inflated from the 600dp-smallest-width folder, gets
          // DeckItemBindingAltImpl; layout/item_deck_0 gets DeckItemBindingImpl.
          if("layout/item_deck_0".equals(tag)) {
            return new DeckItemBindingImpl(component, view);
          }
          if("layout-sw600dp/item_deck_0".equals(tag)) {
            return new DeckItemBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deck is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_deck_card_of_the_day_0".equals(tag)) {
            return new DeckCardOfTheDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deck_card_of_the_day is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_deck_firestore_0".equals(tag)) {
            return new DeckFireStoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deck_firestore is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_deck_special_0".equals(tag)) {
            return new DeviceSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deck_special is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_fan_of_cards_0".equals(tag)) {
            return new ItemFanOfCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fan_of_cards is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_gallery_0".equals(tag)) {
            return new CardScaleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_gallery_suit_0".equals(tag)) {
            return new GallerySuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_suit is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_get_list_of_card_0".equals(tag)) {
            return new SpreadCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_list_of_card is invalid. Received: " + tag);
        }
        case  20: {
          // As in case 1, the landscape tag is tested before the default one. They map to
          // HistoryItemAltBindingImpl and HistoryItemBindingImpl respectively.
          if("layout-land/item_histories_0".equals(tag)) {
            return new HistoryItemAltBindingImpl(component, view);
          }
          if("layout/item_histories_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_histories is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_history_detail_card_0".equals(tag)) {
            return new HistoryDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_detail_card is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_notification_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_pick_significator_card_0".equals(tag)) {
            return new PickSignificatorCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_significator_card is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_pick_significator_parent_special_deck_0".equals(tag)) {
            return new PickSignificatorParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_significator_parent_special_deck is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_pick_significator_special_deck_0".equals(tag)) {
            return new CardScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_significator_special_deck is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_pick_significator_special_deck_none_deck_0".equals(tag)) {
            return new NoDeckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_significator_special_deck_none_deck is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_pick_significator_title_0".equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_significator_title is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_qna_0".equals(tag)) {
            return new ItemTitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qna is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_reading_step_0".equals(tag)) {
            return new ItemReadingStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_step is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/item_reading_step_parent_0".equals(tag)) {
            return new ReadingStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_step_parent is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_select_language_0".equals(tag)) {
            return new SelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_language is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_spread_0".equals(tag)) {
            return new SelectedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spread is invalid. Received: " + tag);
        }
        // Highest key. Its label must stay equal to the value stored for view_switch in the static
        // block, or that layout reaches no case.
        case  33: {
          if("layout/view_switch_0".equals(tag)) {
            return new SwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from the table (key 0), or when its key has no case. This
    // null is what the comment in collectDependencies relies on.
    return null;
  }

  /**
   * Overload for bindings built from several root views. Null or empty views return null before
   * the table is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; only mapped layouts get the tag check below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view overload, so an untagged root fails the same way
        // whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here, so this overload returns null for mapped
    // and unmapped layouts alike.
    return null;
  }
}
