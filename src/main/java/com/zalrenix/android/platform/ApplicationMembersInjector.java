/*
 * Fills eight fields of a ZalrenixApplication with repositories, a preference store and a
 * lifecycle observer, each taken from its own Provider. injectMembers asks every provider for a
 * value once per call, in declaration order, and hands each value to a static setter that assigns
 * the field directly. The setters can also be called on their own with ready objects. Nothing is
 * kept between calls, so a second injection fetches new values and overwrites the first.
 */
package com.zalrenix.android.platform;

import app.prefs.PreferenceStore;
import app.cache.deck.DeckRepository;
import app.cache.history.HistoryRepository;
import app.cache.historycard.HistoryCardRepository;
import app.cache.spread.SpreadRepository;
import app.spread.data.SpreadInfoRepository;
import com.zalrenix.android.repository.SubscriptionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements MembersInjector<ZalrenixApplication> {
  /**
   * Despite its name, this supplies a SubscriptionRepository, which injectSettings stores in the
   * application's subscriptionRepository field.
   */
  private final Provider<SubscriptionRepository> settingsProvider;

  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  private final Provider<HistoryCardRepository> historyCardRepositoryProvider;

  private final Provider<DeckRepository> deckRepositoryProvider;

  private final Provider<SpreadInfoRepository> spreadInfoRepositoryProvider;

  private final Provider<SpreadRepository> spreadRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Only stores the eight providers; none is asked for a value until injectMembers runs.
   */
  public ApplicationMembersInjector(
      Provider<SubscriptionRepository> settingsProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<HistoryCardRepository> historyCardRepositoryProvider,
      Provider<DeckRepository> deckRepositoryProvider,
      Provider<SpreadInfoRepository> spreadInfoRepositoryProvider,
      Provider<SpreadRepository> spreadRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.settingsProvider = settingsProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.historyCardRepositoryProvider = historyCardRepositoryProvider;
    this.deckRepositoryProvider = deckRepositoryProvider;
    this.spreadInfoRepositoryProvider = spreadInfoRepositoryProvider;
    this.spreadRepositoryProvider = spreadRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public void injectMembers(ZalrenixApplication instance) {
    // If a provider's get() throws partway through, fields set by earlier lines stay assigned and
    // later fields keep whatever they held before.
    injectSettings(instance, settingsProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    injectHistoryCardRepository(instance, historyCardRepositoryProvider.get());
    injectDeckRepository(instance, deckRepositoryProvider.get());
    injectSpreadInfoRepository(instance, spreadInfoRepositoryProvider.get());
    injectSpreadRepository(instance, spreadRepositoryProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * The setters write the application's fields directly, so those fields must be visible to this
   * package. Setter and field names do not always match, as here and in injectPreferenceStore.
   */
  public static void injectSettings(ZalrenixApplication instance, SubscriptionRepository settings) {
    instance.subscriptionRepository = settings;
  }

  public static void injectLifecycleObserver(ZalrenixApplication instance,
      AppLifecycleObserver lifecycleObserver) {
    instance.appLifecycleObserver = lifecycleObserver;
  }

  public static void injectHistoryCardRepository(ZalrenixApplication instance,
      HistoryCardRepository historyCardRepository) {
    instance.historyCardRepository = historyCardRepository;
  }

  public static void injectDeckRepository(ZalrenixApplication instance, DeckRepository deckRepository) {
    // No setter checks its argument, so a null from a provider is stored as null.
    instance.deckRepository = deckRepository;
  }

  public static void injectSpreadInfoRepository(ZalrenixApplication instance,
      SpreadInfoRepository spreadInfoRepository) {
    instance.spreadInfoRepository = spreadInfoRepository;
  }

  public static void injectSpreadRepository(ZalrenixApplication instance, SpreadRepository spreadRepository) {
    instance.spreadRepository = spreadRepository;
  }

  public static void injectHistoryRepository(ZalrenixApplication instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectPreferenceStore(ZalrenixApplication instance, PreferenceStore preferenceStore) {
    // The PreferenceStore is stored in the field named appPreferences.
    instance.appPreferences = preferenceStore;
  }
}
