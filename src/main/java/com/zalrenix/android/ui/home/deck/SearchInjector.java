/*
 * Declares the call that fills a SpecialDeckFragment's injected fields.
 */
package com.zalrenix.android.ui.home.deck;

public interface SearchInjector {

  void inject(SpecialDeckFragment fragment);
}
