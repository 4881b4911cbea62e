/*
 * Enumerates four screen kinds. Declaration order fixes each constant's ordinal.
 */
package com.zalrenix.android.ui.reading.begin;

/**
 * Screen types.
 */
public enum ScreenType {

    DECK_INFO_SCREEN,
    CHOOSE_SPREAD_SCREEN,
    GALLERY_SCREEN,
    CARD_SETTING;


}
