/*
 * Builds the app's object graph with Dagger and Hilt. An application-wide component lazily creates
 * one database, its DAOs, the repositories and a set of services, and nested components serve the
 * retained activity scope, each activity, each fragment and each view model. Each scoped object
 * sits in a volatile field that starts as its own MemoizedSentinel. On the first request that
 * sentinel is replaced under a lock on itself, so later reads skip locking. Requests flow
 * downward: a repository asks for its DAO, the DAO asks for the AppDatabase, and the database asks
 * for the application Context from ApplicationContextModule. The nested components keep only their
 * single constructor argument, a cached lifecycle or cached providers, and pass the outer shared
 * instances on through setters or constructors.
 */
package com.zalrenix.android.platform;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cache.category.CategoryRepository;
import app.cache.comment.CommentRepository;
import app.cache.deck.DeckRepository;
import app.cache.deckcategory.DeckCategoryRepository;
import app.cache.decksuggestedspread.DeckSuggestedSpreadRepository;
import app.cache.history.HistoryRepository;
import app.cache.historycard.HistoryCardRepository;
import app.cache.spread.SpreadRepository;
import app.spread.data.SpreadInfoRepository;
import app.dao.category.CategoryDao;
import app.dao.category.CommentDao;
import app.dao.deck.DeckDao;
import app.dao.deckcategory.DeckCategoryDao;
import app.dao.decksuggestedspread.DeckSuggestedSpreadDao;
import app.dao.history.HistoryDao;
import app.dao.decksuggestedspread.HistoryCardDao;
import app.dao.comment.SpreadDao;
import app.dao.historycard.SpreadInfoDao;
import app.prefs.PreferenceStore;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.download.ReviewPrompt;
import com.zalrenix.android.local.AppDatabase;
import com.zalrenix.android.local.AppDatabaseProvider;
import com.zalrenix.android.local.CategoryDaoProvider;
import com.zalrenix.android.local.CommentDaoProvider;
import com.zalrenix.android.local.DatabaseModule;
import com.zalrenix.android.local.DeckCategoryDaoProvider;
import com.zalrenix.android.local.DeckDaoProvider;
import com.zalrenix.android.local.DeckSuggestedSpreadDaoProvider;
import com.zalrenix.android.local.HistoryCardDaoProvider;
import com.zalrenix.android.local.HistoryDaoProvider;
import com.zalrenix.android.local.SpreadDaoProvider;
import com.zalrenix.android.local.SpreadInfoDaoProvider;
import com.zalrenix.android.repository.CloudRepository;
import com.zalrenix.android.repository.SubscriptionRepository;
import com.zalrenix.android.repository.DeckStore;
import com.zalrenix.android.repository.local.LocalDataSource;
import com.zalrenix.android.repository.web.WebDataSource;
import com.zalrenix.android.sound.SoundPlayer;
import com.zalrenix.android.ui.BillingViewModel;
import com.zalrenix.android.ui.BillingViewModelKeyProvider;
import com.zalrenix.android.ui.FirebaseViewModel;
import com.zalrenix.android.ui.FirebaseViewModelKeyProvider;
import com.zalrenix.android.ui.ScopedFragment;
import com.zalrenix.android.ui.SubscriptionViewModel;
import com.zalrenix.android.ui.SubscriptionViewModelKeyProvider;
import com.zalrenix.android.ui.home.CloudRepositoryProvider;
import com.zalrenix.android.ui.home.HomeActivity;
import com.zalrenix.android.ui.home.HomeActivityImpl;
import com.zalrenix.android.ui.home.HomeActivity_MembersInjector;
import com.zalrenix.android.ui.home.HomeFragment;
import com.zalrenix.android.ui.home.HomeFragment_MembersInjector;
import com.zalrenix.android.ui.home.HomeModule;
import com.zalrenix.android.ui.home.HomePagerFragment;
import com.zalrenix.android.ui.home.HomeViewModel;
import com.zalrenix.android.ui.home.HomeViewModelKeyProvider;
import com.zalrenix.android.ui.home.DeckStoreProvider;
import com.zalrenix.android.ui.home.decks.MyDecksFragment;
import com.zalrenix.android.ui.reading.ReadingViewModel;
import com.zalrenix.android.ui.reading.ReadingNameProvider;
import com.zalrenix.base.ui.BaseActivity;
import com.zalrenix.base.ui.LocalizationActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Top of the graph. After Builder.build(), inject() fills the application, and
 * retainedComponentBuilder() opens the retained scope. The activity, fragment and view-model
 * components inside that scope all call back into the provide methods here. Its only state is the
 * three modules plus the memo fields below.
 */
public final class AppComponentImpl extends ZalrenixAppComponent {
   /**
    * Required: build() throws without it. Providers that need it pass it through
    * ApplicationContextModule_ProvideContextFactory or ApplicationContextModule_ProvideApplicationFactory
    * instead of using it directly.
    */
   private final ApplicationContextModule appModule;

   /**
    * First argument to AppDatabaseProvider and to each DAO provider. The Builder has no setter for
    * it, so build() supplies a default DatabaseModule.
    */
   private final DatabaseModule localModule;

   /**
    * Read only by provideCloudRepository and provideWebService. Like localModule, build() supplies
    * a default one because the Builder offers no setter.
    */
   private final HomeModule dataModule;

   /**
    * Every field from here through spreadRepository follows one pattern. It starts as its own
    * MemoizedSentinel, meaning not built yet, and is replaced once by the built object. Being
    * volatile lets the unlocked first read in each provide method see a fully published instance
    * without taking the lock.
    */
   private volatile Object prefs;

   private volatile Object appDatabase;

   private volatile Object deckDao;

   private volatile Object deckRepository;

   private volatile Object historyDao;

   private volatile Object historyRepository;

   private volatile Object historyCardDao;

   private volatile Object historyCardRepository;

   private volatile Object spreadInfoDao;

   private volatile Object spreadInfoRepository;

   private volatile Object deckSuggestedSpreadDao;

   private volatile Object deckSuggestedSpreadRepository;

   private volatile Object localDataSource;

   /**
    * Holds the DeckStore returned by provideWebService, which only WebDataSource consumes.
    */
   private volatile Object webService;

   private volatile Object webDataSource;

   private volatile Object billingClientLifecycle;

   private volatile Object subscriptionRepository;

   /**
    * DeviceInfo built from the application Context alone. It goes to both home activity types and
    * to most fragments.
    */
   private volatile Object deviceInfo;

   private volatile Object soundPlayer;

   private volatile Object downloadDeckManager;

   /**
    * Holds the ReviewPrompt that provideDownloadMonitor builds.
    */
   private volatile Object downloadMonitor;

   private volatile Object connectivityLiveData;

   /**
    * CloudRepository, consumed only by FirebaseViewModel.
    */
   private volatile Object cloudRepository;

   private volatile Object commentDao;

   private volatile Object commentRepository;

   private volatile Object categoryDao;

   private volatile Object categoryRepository;

   private volatile Object deckCategoryDao;

   private volatile Object deckCategoryRepository;

   private volatile Object spreadDao;

   private volatile Object spreadRepository;

   /**
    * Only stores state; no dependency is built here. Constructing the component neither opens the
    * database nor reads the Context, and everything waits for the first provide call.
    */
   private AppComponentImpl(ApplicationContextModule appModuleParam,
       DatabaseModule localModuleParam, HomeModule dataModuleParam) {
      // Each field needs its own sentinel object because the provide methods lock on the sentinel.
      // A single shared sentinel would make building any binding block requests for every other
      // binding.
      this.prefs = new MemoizedSentinel();
      this.appDatabase = new MemoizedSentinel();
      this.deckDao = new MemoizedSentinel();
      this.deckRepository = new MemoizedSentinel();
      this.historyDao = new MemoizedSentinel();
      this.historyRepository = new MemoizedSentinel();
      this.historyCardDao = new MemoizedSentinel();
      this.historyCardRepository = new MemoizedSentinel();
      this.spreadInfoDao = new MemoizedSentinel();
      this.spreadInfoRepository = new MemoizedSentinel();
      this.deckSuggestedSpreadDao = new MemoizedSentinel();
      this.deckSuggestedSpreadRepository = new MemoizedSentinel();
      this.localDataSource = new MemoizedSentinel();
      this.webService = new MemoizedSentinel();
      this.webDataSource = new MemoizedSentinel();
      this.billingClientLifecycle = new MemoizedSentinel();
      this.subscriptionRepository = new MemoizedSentinel();
      this.deviceInfo = new MemoizedSentinel();
      this.soundPlayer = new MemoizedSentinel();
      this.downloadDeckManager = new MemoizedSentinel();
      this.downloadMonitor = new MemoizedSentinel();
      this.connectivityLiveData = new MemoizedSentinel();
      this.cloudRepository = new MemoizedSentinel();
      this.commentDao = new MemoizedSentinel();
      this.commentRepository = new MemoizedSentinel();
      this.categoryDao = new MemoizedSentinel();
      this.categoryRepository = new MemoizedSentinel();
      this.deckCategoryDao = new MemoizedSentinel();
      this.deckCategoryRepository = new MemoizedSentinel();
      this.spreadDao = new MemoizedSentinel();
      this.spreadRepository = new MemoizedSentinel();
      // appModule is non-null here because Builder.build() checks it first. The other two modules
      // are never null because build() fills in defaults before calling this constructor.
      this.appModule = appModuleParam;
      this.localModule = localModuleParam;
      this.dataModule = dataModuleParam;
   }

   /**
    * Entry point for creating the component. Only applicationContextModule must be supplied before build().
    */
   public static Builder builder() {
      // Each call gives an independent builder with nothing set. Calling build() before
      // applicationContextModule() fails with IllegalStateException from checkBuilderRequirement.
      return new Builder();
   }

   // Scoped bindings are created once, on first use, with double-checked locking.
   private AppDatabase provideAppDatabase() {
      // Unlocked fast path: once the database exists, this read returns it with no synchronization
      // at all.
      Object localInstance = this.appDatabase;
      if (localInstance instanceof MemoizedSentinel) {
         // The lock is the sentinel itself, not this component. The field is read again inside the
         // lock because another thread may have finished the build while this one waited.
         synchronized (localInstance) {
            localInstance = this.appDatabase;
            if (localInstance instanceof MemoizedSentinel) {
               // Root of every DAO chain: each DAO provider and LocalDataSource call this method.
               // Whichever of them runs first opens the database, using localModule and the
               // application Context.
               localInstance = AppDatabaseProvider.provideAppDatabase(this.localModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               // DoubleCheck.reentrantCheck returns the new instance while the field still holds
               // the sentinel. It throws IllegalStateException if a recursive call during
               // construction already stored a different object.
               this.appDatabase = DoubleCheck.reentrantCheck(this.appDatabase, localInstance);
            }
         }
      }
      // Every path to this return has replaced the sentinel, so the cast sees the built database.
      // The same holds for the return in each provide method below.
      return (AppDatabase) localInstance;
   }

   /**
    * A first call takes this field's lock and then the appDatabase lock inside provideAppDatabase.
    * Both stay held while the database opens, so a second thread asking for either waits.
    */
   private CategoryDao provideCategoryDao() {
      Object localInstance = this.categoryDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.categoryDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Same shape as every DAO provider here: localModule plus the one shared database,
               // so all DAOs read the same AppDatabase.
               localInstance = CategoryDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.categoryDao = DoubleCheck.reentrantCheck(this.categoryDao, localInstance);
            }
         }
      }
      return (CategoryDao) localInstance;
   }

   /**
    * Wraps the single CategoryDao. Only HomeViewModel asks for it, so creating the first
    * HomeViewModel is what builds it.
    */
   private CategoryRepository provideCategoryRepository() {
      Object localInstance = this.categoryRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.categoryRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new CategoryRepository(provideCategoryDao());
               this.categoryRepository = DoubleCheck.reentrantCheck(this.categoryRepository, localInstance);
            }
         }
      }
      return (CategoryRepository) localInstance;
   }

   private CommentDao provideCommentDao() {
      Object localInstance = this.commentDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.commentDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Unless this is the first database-backed request, provideAppDatabase returns here
               // on its unlocked fast path.
               localInstance = CommentDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.commentDao = DoubleCheck.reentrantCheck(this.commentDao, localInstance);
            }
         }
      }
      return (CommentDao) localInstance;
   }

   /**
    * Requested by both HomeViewModel and ReadingViewModel, which therefore receive the same
    * CommentRepository object.
    */
   private CommentRepository provideCommentRepository() {
      Object localInstance = this.commentRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.commentRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new CommentRepository(provideCommentDao());
               this.commentRepository = DoubleCheck.reentrantCheck(this.commentRepository, localInstance);
            }
         }
      }
      return (CommentRepository) localInstance;
   }

   /**
    * One shared instance goes to the DeckInfo, Help, Home and SpreadDetail fragments, so their
    * observers all watch the same object.
    */
   private ConnectivityLiveData provideConnectivityLiveData() {
      Object localInstance = this.connectivityLiveData;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.connectivityLiveData;
            if (localInstance instanceof MemoizedSentinel) {
               // Built from the application Context held in appModule rather than from an activity
               // or fragment. The one instance is therefore not tied to a single screen's Context.
               localInstance = new ConnectivityLiveData(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.connectivityLiveData = DoubleCheck.reentrantCheck(this.connectivityLiveData, localInstance);
            }
         }
      }
      return (ConnectivityLiveData) localInstance;
   }

   private DeckCategoryDao provideDeckCategoryDao() {
      Object localInstance = this.deckCategoryDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckCategoryDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Its only consumer is DeckCategoryRepository, built just below.
               localInstance = DeckCategoryDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckCategoryDao = DoubleCheck.reentrantCheck(this.deckCategoryDao, localInstance);
            }
         }
      }
      return (DeckCategoryDao) localInstance;
   }

   /**
    * Only HomeViewModel requests it, so no other screen causes this repository or its DAO to be
    * built.
    */
   private DeckCategoryRepository provideDeckCategoryRepository() {
      Object localInstance = this.deckCategoryRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckCategoryRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new DeckCategoryRepository(provideDeckCategoryDao());
               this.deckCategoryRepository = DoubleCheck.reentrantCheck(this.deckCategoryRepository, localInstance);
            }
         }
      }
      return (DeckCategoryRepository) localInstance;
   }

   private DeckDao provideDeckDao() {
      Object localInstance = this.deckDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Only DeckRepository consumes this DAO.
               localInstance = DeckDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckDao = DoubleCheck.reentrantCheck(this.deckDao, localInstance);
            }
         }
      }
      return (DeckDao) localInstance;
   }

   /**
    * The most widely shared repository. The application, DownloadDeckManager and the Firebase,
    * Home and Reading view models all receive this one instance.
    */
   private DeckRepository provideDeckRepository() {
      Object localInstance = this.deckRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new DeckRepository(provideDeckDao());
               this.deckRepository = DoubleCheck.reentrantCheck(this.deckRepository, localInstance);
            }
         }
      }
      return (DeckRepository) localInstance;
   }

   private SpreadDao provideSpreadDao() {
      Object localInstance = this.spreadDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.spreadDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Consumed only by SpreadRepository.
               localInstance = SpreadDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.spreadDao = DoubleCheck.reentrantCheck(this.spreadDao, localInstance);
            }
         }
      }
      return (SpreadDao) localInstance;
   }

   /**
    * Received by the application, HomeViewModel and ReadingViewModel.
    */
   private SpreadRepository provideSpreadRepository() {
      Object localInstance = this.spreadRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.spreadRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new SpreadRepository(provideSpreadDao());
               this.spreadRepository = DoubleCheck.reentrantCheck(this.spreadRepository, localInstance);
            }
         }
      }
      return (SpreadRepository) localInstance;
   }

   /**
    * The downloadMonitor field stores this ReviewPrompt. Its only consumers are the
    * setReviewManager calls in the two home activity injectors.
    */
   private ReviewPrompt provideDownloadMonitor() {
      Object localInstance = this.downloadMonitor;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.downloadMonitor;
            if (localInstance instanceof MemoizedSentinel) {
               // This has no dependencies, but it is scoped so that HomeActivity and
               // HomeActivityImpl get the same prompt.
               localInstance = new ReviewPrompt();
               this.downloadMonitor = DoubleCheck.reentrantCheck(this.downloadMonitor, localInstance);
            }
         }
      }
      return (ReviewPrompt) localInstance;
   }

   /**
    * Example of a first call from a fragment injector. Locks are taken for downloadDeckManager,
    * deckRepository, deckDao and appDatabase, in that order. Construction then completes deepest
    * first: database, DAO, repository and finally this manager. Later calls return at the first
    * unlocked read.
    */
   private DownloadDeckManager provideDownloadDeckManager() {
      Object localInstance = this.downloadDeckManager;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.downloadDeckManager;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new DownloadDeckManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule), provideDeckRepository());
               this.downloadDeckManager = DoubleCheck.reentrantCheck(this.downloadDeckManager, localInstance);
            }
         }
      }
      return (DownloadDeckManager) localInstance;
   }

   private CloudRepository provideCloudRepository() {
      Object localInstance = this.cloudRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.cloudRepository;
            if (localInstance instanceof MemoizedSentinel) {
               // Built by CloudRepositoryProvider.provideResourceProvider from dataModule and the
               // application Context. FirebaseViewModel is its sole consumer.
               localInstance = CloudRepositoryProvider.provideResourceProvider(this.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.cloudRepository = DoubleCheck.reentrantCheck(this.cloudRepository, localInstance);
            }
         }
      }
      return (CloudRepository) localInstance;
   }

   /**
    * HistoryCardRepository and HistoryRepository both receive this same DAO instance, so card
    * history reads and writes go through one object.
    */
   private HistoryCardDao provideHistoryCardDao() {
      Object localInstance = this.historyCardDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.historyCardDao;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = HistoryCardDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.historyCardDao = DoubleCheck.reentrantCheck(this.historyCardDao, localInstance);
            }
         }
      }
      return (HistoryCardDao) localInstance;
   }

   /**
    * Received by the application, HomeViewModel and ReadingViewModel.
    */
   private HistoryCardRepository provideHistoryCardRepository() {
      Object localInstance = this.historyCardRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.historyCardRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new HistoryCardRepository(provideHistoryCardDao());
               this.historyCardRepository = DoubleCheck.reentrantCheck(this.historyCardRepository, localInstance);
            }
         }
      }
      return (HistoryCardRepository) localInstance;
   }

   /**
    * Consumed only by HistoryRepository.
    */
   private HistoryDao provideHistoryDao() {
      Object localInstance = this.historyDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.historyDao;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = HistoryDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.historyDao = DoubleCheck.reentrantCheck(this.historyDao, localInstance);
            }
         }
      }
      return (HistoryDao) localInstance;
   }

   private HistoryRepository provideHistoryRepository() {
      Object localInstance = this.historyRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.historyRepository;
            if (localInstance instanceof MemoizedSentinel) {
               // Arguments run left to right: provideHistoryDao may open the database, and
               // provideHistoryCardDao then finds it on the fast path. If HistoryCardRepository
               // already built the card DAO, that instance is reused here, not duplicated.
               localInstance = new HistoryRepository(provideHistoryDao(), provideHistoryCardDao());
               this.historyRepository = DoubleCheck.reentrantCheck(this.historyRepository, localInstance);
            }
         }
      }
      return (HistoryRepository) localInstance;
   }

   /**
    * Sets eight members in a fixed order, and seven of them come from memo fields. The
    * AppLifecycleObserver is a new object on every call. Injecting one application twice would
    * hand it a different observer but the same repositories and stores.
    */
   private ZalrenixApplication injectApplication(ZalrenixApplication application) {
      ApplicationMembersInjector.injectLifecycleObserver(application, new AppLifecycleObserver());
      // Requested before any repository and needs only the Context. It is therefore already built
      // and injected even if a later step throws while opening the database.
      ApplicationMembersInjector.injectPreferenceStore(application, providePreferenceStore());
      // The first database-backed request in this method: it opens the AppDatabase through
      // DeckDao. When inject(application) runs before anything else, this is where the database is
      // first built.
      ApplicationMembersInjector.injectDeckRepository(application, provideDeckRepository());
      ApplicationMembersInjector.injectHistoryRepository(application, provideHistoryRepository());
      ApplicationMembersInjector.injectHistoryCardRepository(application, provideHistoryCardRepository());
      ApplicationMembersInjector.injectSpreadInfoRepository(application, provideSpreadInfoRepository());
      ApplicationMembersInjector.injectSpreadRepository(application, provideSpreadRepository());
      // injectSettings receives the SubscriptionRepository. Its first build also creates
      // LocalDataSource, then WebDataSource with its DeckStore, then the BillingClientLifecycle.
      ApplicationMembersInjector.injectSettings(application, provideSubscriptionRepository());
      return application;
   }

   /**
    * Takes the AppDatabase itself rather than a DAO, and is consumed only by
    * SubscriptionRepository.
    */
   private LocalDataSource provideLocalDataSource() {
      Object localInstance = this.localDataSource;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.localDataSource;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new LocalDataSource(provideAppDatabase());
               this.localDataSource = DoubleCheck.reentrantCheck(this.localDataSource, localInstance);
            }
         }
      }
      return (LocalDataSource) localInstance;
   }

   /**
    * Returns the DeckStore that DeckStoreProvider.provideImageLoader builds from dataModule and
    * the application Context. The result is cached in the webService field.
    */
   private DeckStore provideWebService() {
      Object localInstance = this.webService;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.webService;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = DeckStoreProvider.provideImageLoader(this.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.webService = DoubleCheck.reentrantCheck(this.webService, localInstance);
            }
         }
      }
      return (DeckStore) localInstance;
   }

   private SpreadInfoDao provideSpreadInfoDao() {
      Object localInstance = this.spreadInfoDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.spreadInfoDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Consumed only by SpreadInfoRepository.
               localInstance = SpreadInfoDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.spreadInfoDao = DoubleCheck.reentrantCheck(this.spreadInfoDao, localInstance);
            }
         }
      }
      return (SpreadInfoDao) localInstance;
   }

   private DeckSuggestedSpreadDao provideDeckSuggestedSpreadDao() {
      Object localInstance = this.deckSuggestedSpreadDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckSuggestedSpreadDao;
            if (localInstance instanceof MemoizedSentinel) {
               // Consumed only by DeckSuggestedSpreadRepository.
               localInstance = DeckSuggestedSpreadDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckSuggestedSpreadDao = DoubleCheck.reentrantCheck(this.deckSuggestedSpreadDao, localInstance);
            }
         }
      }
      return (DeckSuggestedSpreadDao) localInstance;
   }

   /**
    * Received by HomeViewModel and ReadingViewModel, which share this instance.
    */
   private DeckSuggestedSpreadRepository provideDeckSuggestedSpreadRepository() {
      Object localInstance = this.deckSuggestedSpreadRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deckSuggestedSpreadRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new DeckSuggestedSpreadRepository(provideDeckSuggestedSpreadDao());
               this.deckSuggestedSpreadRepository = DoubleCheck.reentrantCheck(this.deckSuggestedSpreadRepository, localInstance);
            }
         }
      }
      return (DeckSuggestedSpreadRepository) localInstance;
   }

   /**
    * Received by the application, HomeViewModel and ReadingViewModel.
    */
   private SpreadInfoRepository provideSpreadInfoRepository() {
      Object localInstance = this.spreadInfoRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.spreadInfoRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new SpreadInfoRepository(provideSpreadInfoDao());
               this.spreadInfoRepository = DoubleCheck.reentrantCheck(this.spreadInfoRepository, localInstance);
            }
         }
      }
      return (SpreadInfoRepository) localInstance;
   }

   /**
    * Received by the application, BillingViewModel and SubscriptionViewModel.
    */
   private SubscriptionRepository provideSubscriptionRepository() {
      Object localInstance = this.subscriptionRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.subscriptionRepository;
            if (localInstance instanceof MemoizedSentinel) {
               // Argument order fixes build order: the local source, which opens the database if
               // needed, then the web source with its DeckStore, then the billing lifecycle. This
               // field's lock stays held while all three are built. A second thread asking for the
               // repository waits, but one asking only for the billing lifecycle contends just for
               // that field's lock.
               localInstance = new SubscriptionRepository(provideLocalDataSource(), provideWebDataSource(), provideBillingClientLifecycle());
               this.subscriptionRepository = DoubleCheck.reentrantCheck(this.subscriptionRepository, localInstance);
            }
         }
      }
      return (SubscriptionRepository) localInstance;
   }

   private WebDataSource provideWebDataSource() {
      Object localInstance = this.webDataSource;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.webDataSource;
            if (localInstance instanceof MemoizedSentinel) {
               // Building this first builds the DeckStore if nothing has asked for it yet.
               localInstance = new WebDataSource(provideWebService());
               this.webDataSource = DoubleCheck.reentrantCheck(this.webDataSource, localInstance);
            }
         }
      }
      return (WebDataSource) localInstance;
   }

   private DeviceInfo provideDeviceInfo() {
      Object localInstance = this.deviceInfo;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deviceInfo;
            if (localInstance instanceof MemoizedSentinel) {
               // Depends on the application Context alone, so it never touches the database.
               localInstance = new DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.deviceInfo = DoubleCheck.reentrantCheck(this.deviceInfo, localInstance);
            }
         }
      }
      return (DeviceInfo) localInstance;
   }

   /**
    * Stored in the prefs field. injectApplication requests it first, and it is also passed to the
    * home activities, the fragments and the Home and Subscription view models.
    */
   private PreferenceStore providePreferenceStore() {
      Object localInstance = this.prefs;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.prefs;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new PreferenceStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.prefs = DoubleCheck.reentrantCheck(this.prefs, localInstance);
            }
         }
      }
      return (PreferenceStore) localInstance;
   }

   /**
    * Shared by HomeActivity and the GetCard, CleanDeck, Overview, Settings and BaseReader fragments.
    */
   private SoundPlayer provideSoundPlayer() {
      Object localInstance = this.soundPlayer;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.soundPlayer;
            if (localInstance instanceof MemoizedSentinel) {
               // Depends on the application Context alone, so building it opens no database.
               localInstance = new SoundPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.soundPlayer = DoubleCheck.reentrantCheck(this.soundPlayer, localInstance);
            }
         }
      }
      return (SoundPlayer) localInstance;
   }

   /**
    * Created on first use by whichever comes first: the subscription repository, BillingViewModel,
    * HomeActivity, HomeFragment or SubscriptionPlanFragment. All of them receive the same instance.
    */
   private BillingClientLifecycle provideBillingClientLifecycle() {
      Object localInstance = this.billingClientLifecycle;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.billingClientLifecycle;
            if (localInstance instanceof MemoizedSentinel) {
               // Depends on the application Context alone. When this is reached from
               // provideSubscriptionRepository, the calling thread already holds that repository's
               // lock as well.
               localInstance = new BillingClientLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
               this.billingClientLifecycle = DoubleCheck.reentrantCheck(this.billingClientLifecycle, localInstance);
            }
         }
      }
      return (BillingClientLifecycle) localInstance;
   }

   /**
    * Public entry for application injection; all the work happens in injectApplication. It returns
    * nothing, so callers keep their own application reference.
    */
   @Override
   public void inject(ZalrenixApplication application) {
      injectApplication(application);
   }

   /**
    * Each call returns a fresh builder that takes no arguments. Every retained component it builds
    * shares this component's singletons.
    */
   @Override
   public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new MainSubcomponentBuilder();
   }

   /**
    * Retained-scope component. As an inner class it calls the outer provide methods directly, and
    * its own only state is the retained lifecycle.
    */
   private final class MainSubcomponentImpl extends MainSubcomponent {
      /**
       * Per-instance cache, so two retained components built by separate build() calls get two
       * different lifecycles.
       */
      private volatile Object componentCache = new MemoizedSentinel();

      /**
       * Same double-checked pattern as the outer provide methods, but typed as Object;
       * getActivityRetainedLifecycle does the cast.
       */
      private Object provideRetainedLifecycle() {
         Object localInstance = this.componentCache;
         if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
               localInstance = this.componentCache;
               if (localInstance instanceof MemoizedSentinel) {
                  // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() takes no
                  // arguments and runs only on the first request.
                  localInstance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                  this.componentCache = DoubleCheck.reentrantCheck(this.componentCache, localInstance);
               }
            }
         }
         return localInstance;
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         // Repeated calls on one retained component return the same lifecycle object.
         return (ActivityRetainedLifecycle) provideRetainedLifecycle();
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         // A new builder per call; it still needs activity() before build().
         return new ActivityCBuilder();
      }

      /**
       * One per SavedStateHandle. It caches providers, not view models: each Provider.get()
       * constructs a new view model. The repositories and services passed into those view models
       * stay the outer singletons.
       */
      private final class ViewModelCImpl extends ViewModelSubcomponent {
         /**
          * Each provider field stays null until its ViewModelProvider method first runs. From then
          * on it holds one SwitchingProvider for the life of this component.
          */
         private volatile Provider<BillingViewModel> billingProvider;

         private volatile Provider<FirebaseViewModel> firebaseProvider;

         private volatile Provider<HomeViewModel> homeProvider;

         private volatile Provider<ReadingViewModel> readingProvider;

         private volatile Provider<SubscriptionViewModel> subscriptionProvider;

         /**
          * Passed into the Firebase, Home and Reading view models built here; the Billing and
          * Subscription view models take no handle.
          */
         private final SavedStateHandle savedStateHandle;

         /**
          * A new view model on every call, built with the shared billing lifecycle and
          * subscription repository.
          */
         private BillingViewModel billingViewModel() {
            return new BillingViewModel(provideBillingClientLifecycle(), provideSubscriptionRepository());
         }

         /**
          * The first call finds billingProvider null, stores SwitchingProvider(0) and returns it.
          * Later calls return that stored object, whose get() routes id 0 back to
          * billingViewModel().
          */
         private Provider<BillingViewModel> billingViewModelProvider() {
            Provider<BillingViewModel> localProvider = billingProvider;
            if (localProvider == null) {
               localProvider = new SwitchingProvider<>(0);
               billingProvider = localProvider;
            }
            return localProvider;
         }

         /**
          * Its DownloadDeckManager argument can build the deck repository chain and open the
          * database on first use.
          */
         private FirebaseViewModel firebaseViewModel() {
            return new FirebaseViewModel(provideDeckRepository(), provideCloudRepository(), provideDownloadDeckManager(), savedStateHandle);
         }

         private Provider<FirebaseViewModel> firebaseViewModelProvider() {
            Provider<FirebaseViewModel> localProvider = firebaseProvider;
            if (localProvider == null) {
               localProvider = new SwitchingProvider<>(1);
               firebaseProvider = localProvider;
            }
            return localProvider;
         }

         /**
          * Eleven constructor arguments: nine repositories, the preference store and the handle. A
          * first HomeViewModel can build the database and every repository chain still missing in
          * this one call.
          */
         private HomeViewModel homeViewModel() {
            return new HomeViewModel(provideSpreadRepository(), provideHistoryRepository(), provideHistoryCardRepository(), provideCommentRepository(), provideSpreadInfoRepository(),
                  provideDeckRepository(), provideCategoryRepository(), provideDeckCategoryRepository(), provideDeckSuggestedSpreadRepository(), providePreferenceStore(), savedStateHandle);
         }

         /**
          * Same lazy caching as billingViewModelProvider, here with id 2.
          */
         private Provider<HomeViewModel> homeViewModelProvider() {
            Provider<HomeViewModel> localProvider = homeProvider;
            if (localProvider == null) {
               localProvider = new SwitchingProvider<>(2);
               homeProvider = localProvider;
            }
            return localProvider;
         }

         /**
          * Eight arguments: seven repositories plus the handle. Each repository is the same
          * instance HomeViewModel receives.
          */
         private ReadingViewModel readingViewModel() {
            return new ReadingViewModel(provideDeckRepository(), provideSpreadRepository(), provideHistoryRepository(), provideHistoryCardRepository(), provideSpreadInfoRepository(),
                  provideCommentRepository(), provideDeckSuggestedSpreadRepository(), savedStateHandle);
         }

         private Provider<ReadingViewModel> readingViewModelProvider() {
            Provider<ReadingViewModel> localProvider = readingProvider;
            if (localProvider == null) {
               localProvider = new SwitchingProvider<>(3);
               readingProvider = localProvider;
            }
            return localProvider;
         }

         /**
          * Takes no SavedStateHandle; both of its arguments are outer singletons.
          */
         private SubscriptionViewModel subscriptionViewModel() {
            return new SubscriptionViewModel(provideSubscriptionRepository(), providePreferenceStore());
         }

         private Provider<SubscriptionViewModel> subscriptionViewModelProvider() {
            Provider<SubscriptionViewModel> localProvider = subscriptionProvider;
            if (localProvider == null) {
               localProvider = new SwitchingProvider<>(4);
               subscriptionProvider = localProvider;
            }
            return localProvider;
         }

         @Override
         public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on each call, but its values are the cached providers, so repeated
            // calls share them. The raw Provider casts are needed because Java generics do not
            // treat a Provider<BillingViewModel> as a Provider<ViewModel>. Keys are literal class
            // names, so they do not follow a rename or package move of a view model class.
            return ImmutableMap.<String, Provider<ViewModel>>of("com.zalrenix.android.ui.BillingViewModel", ((Provider) billingViewModelProvider()),
                  "com.zalrenix.android.ui.FirebaseViewModel", ((Provider) firebaseViewModelProvider()), "com.zalrenix.android.ui.home.HomeViewModel",
                  ((Provider) homeViewModelProvider()), "com.zalrenix.android.ui.reading.ReadingViewModel", ((Provider) readingViewModelProvider()),
                  "com.zalrenix.android.ui.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider()));
         }

         /**
          * The handle comes from ViewModelCBuilder.build(), which has already rejected a missing
          * one.
          */
         private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
           this.savedStateHandle = savedStateHandleParam;
         }

         // Creates the view model whose index it was given.
         private final class SwitchingProvider<T> implements Provider<T> {
            /**
             * 0 is billing, 1 Firebase, 2 home, 3 reading and 4 subscription, matching the ids
             * passed by the provider methods above.
             */
            private final int id;

            SwitchingProvider(int id) {
               this.id = id;
            }

            @Override
            public T get() {
               // Each call builds a new instance, and this class caches nothing. The cast to T is
               // unchecked, so the type argument a caller uses must match the id.
               int localid = id;
               switch (localid) {
                 case 0: {
                  return (T) billingViewModel();
                 }
                 case 1: {
                  return (T) firebaseViewModel();
                 }
                 case 2: {
                  return (T) homeViewModel();
                 }
                 case 3: {
                  return (T) readingViewModel();
                 }
                 case 4: {
                  return (T) subscriptionViewModel();
                 }
                 default: {
                  // Only ids 0 to 4 are passed by the provider methods above, so this branch
                  // throws AssertionError carrying the id.
                  throw new AssertionError(id);
                 }
               }
            }
         }
      }

      /**
       * A handle must be set before build(). savedStateHandle() throws NullPointerException on null, and build()
       * without a prior savedStateHandle() throws IllegalStateException. Each getHiltInternalFactoryFactory() call on an activity or fragment
       * component creates a new builder, so builders never share a handle.
       */
      private final class ViewModelCBuilder implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
         /**
          * Null until savedStateHandle() is called; a later call replaces the earlier handle.
          */
         private SavedStateHandle savedStateHandle;

         @Override
         public ViewModelSubcomponent build() {
            // Throws IllegalStateException if savedStateHandle() was never called on this builder.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(savedStateHandle);
         }

         @Override
         public ViewModelCBuilder savedStateHandle(SavedStateHandle arg0) {
            savedStateHandle = Preconditions.checkNotNull(arg0);
            return this;
         }
      }

      /**
       * One per Activity. It keeps the activity only for the view-model factory and holds no
       * scoped instances, so every member it injects is an outer singleton.
       */
      private final class ActivityCImpl extends ActivitySubcomponent {
         private final Activity activity;

         /**
          * A new one-element set on each call, wrapping a new activity factory. The fragment
          * component calls this too, through ActivityCImpl.this.
          */
         private Set<ViewModelProvider.Factory> provideDefaultViewModelFactories() {
            return ImmutableSet.of(provideActivityViewModelFactory());
         }

         /**
          * Six setters; HomeActivityImpl receives the same six values through the same
          * HomeActivity_MembersInjector methods.
          */
         private HomeActivity injectHomeActivity2(HomeActivity instance) {
            // setAppManager receives the DeviceInfo and setSoundHelper the SoundPlayer, both
            // shared with the fragments.
            HomeActivity_MembersInjector.setAppManager(instance, provideDeviceInfo());
            HomeActivity_MembersInjector.setAppPreferences(instance, providePreferenceStore());
            HomeActivity_MembersInjector.setSoundHelper(instance, provideSoundPlayer());
            HomeActivity_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
            HomeActivity_MembersInjector.setReviewManager(instance, provideDownloadMonitor());
            HomeActivity_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
            return instance;
         }

         private HomeActivityImpl injectHomeActivityImpl2(HomeActivityImpl instance) {
            HomeActivity_MembersInjector.setAppManager(instance, provideDeviceInfo());
            HomeActivity_MembersInjector.setAppPreferences(instance, providePreferenceStore());
            HomeActivity_MembersInjector.setSoundHelper(instance, provideSoundPlayer());
            HomeActivity_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
            HomeActivity_MembersInjector.setReviewManager(instance, provideDownloadMonitor());
            HomeActivity_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
            return instance;
         }

         private ViewModelProvider.Factory provideActivityViewModelFactory() {
            // Built anew on each call from the stored activity, the application taken from
            // appModule, and an empty map.
            return androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), ImmutableMap.of());
         }

         /**
          * Activity-level defaults only: the fragment factory set is empty here, unlike
          * the fragment component, which passes both sets.
          */
         @Override
         public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), i(), new ViewModelCBuilder(), provideDefaultViewModelFactories(),
                  ImmutableSet.of());
         }

         @Override
         public void injectHomeActivity(HomeActivity arg0) {
            injectHomeActivity2(arg0);
         }

         @Override
         public void injectHomeActivityImpl(HomeActivityImpl arg0) {
            injectHomeActivityImpl2(arg0);
         }

         /**
          * A new builder per call; it needs fragment() before build().
          */
         @Override
         public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder();
         }

         /**
          * A new set on each call, holding the keys from the five view models' key providers. The
          * fragment component reuses it through ActivityCImpl.this.i(), so activity and fragment
          * factories recognize the same keys.
          */
         public Set<String> i() {
            return ImmutableSet.of(BillingViewModelKeyProvider.buildKey(), FirebaseViewModelKeyProvider.buildKey(),
                  HomeViewModelKeyProvider.keyValue(), ReadingNameProvider.getViewModelName(), SubscriptionViewModelKeyProvider.buildKey());
         }

         /**
          * Reached only through ActivityCBuilder.build(), which rejects a missing activity.
          */
         private ActivityCImpl(Activity activityParam) {
            this.activity = activityParam;
         }

         /**
          * Empty: this component sets no members on BaseActivity.
          */
         @Override
         public void injectBaseActivity(BaseActivity arg0) {
         }

         /**
          * Empty: this component sets no members on LocalizationActivity.
          */
         @Override
         public void injectLocalizationActivity(LocalizationActivity arg0) {
         }

         /**
          * One per Fragment. Like the activity component it keeps only its argument. Every value
          * its injectors pass is an outer singleton, so fragments of all types share one
          * PreferenceStore, one DeviceInfo and the rest.
          */
         private final class FragmentCImpl extends FragmentSubcomponent {
            /**
             * Read only by provideFragmentViewModelFactory.
             */
            private final Fragment fragment;

            /**
             * Four members, including the ConnectivityLiveData that the Help, Home and SpreadDetail
             * fragments also receive.
             */
            private com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment injectDeckInfoFragmentMembers(com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment instance) {
               // setReadingRepository receives the DownloadDeckManager, setAnalytics the
               // PreferenceStore and setAppSettings the DeviceInfo.
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoMembersInjector.setReadingRepository(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoMembersInjector.setAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoMembersInjector.setAppSettings(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoMembersInjector.setNetworkMonitor(instance, provideConnectivityLiveData());
               return instance;
            }

            private com.zalrenix.android.ui.reading.listinjection.RandomDeckFragment injectRandomDeckFragmentMembers(com.zalrenix.android.ui.reading.listinjection.RandomDeckFragment instance) {
               // The only fragment here with a single member: the PreferenceStore, through
               // injectStore.
               com.zalrenix.android.ui.reading.listinjection.ReadingPageMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.decks.DecksFragment injectDecksFragmentMembers(com.zalrenix.android.ui.home.decks.DecksFragment instance) {
               // HistoryMembersInjector in the decks package sets the DeviceInfo, then the
               // PreferenceStore.
               com.zalrenix.android.ui.home.decks.HistoryMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.decks.HistoryMembersInjector.injectDataStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.profile.ProfileFragment injectProfileFragmentMembers(com.zalrenix.android.ui.home.profile.ProfileFragment instance) {
               // DeviceInfo and PreferenceStore only, through the profile package's
               // FragmentMembersInjector.
               com.zalrenix.android.ui.home.profile.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.profile.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.cards.NotesFragment injectNotesFragmentMembers(com.zalrenix.android.ui.reading.cards.NotesFragment instance) {
               // NotesFragmentMembersInjector's injectSettings receives the PreferenceStore.
               com.zalrenix.android.ui.reading.cards.NotesFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.cards.NotesFragmentMembersInjector.injectSettings(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.pager.list.BookmarkListFragment injectBookmarkListFragmentMembers(com.zalrenix.android.ui.reading.pager.list.BookmarkListFragment instance) {
               // DeviceInfo and PreferenceStore only.
               com.zalrenix.android.ui.reading.pager.list.BookmarkListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.pager.list.BookmarkListMembersInjector.injectSettings(instance, providePreferenceStore());
               return instance;
            }

            /**
             * injectPreferences receives the SoundPlayer, while the PreferenceStore goes through
             * injectStore.
             */
            private com.zalrenix.android.ui.reading.getCard.GetCardFragment injectGetCardFragmentMembers(com.zalrenix.android.ui.reading.getCard.GetCardFragment instance) {
               com.zalrenix.android.ui.reading.getCard.GetCardMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.getCard.GetCardMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.getCard.GetCardMembersInjector.injectPreferences(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.reading.clean.CleanDeckFragment injectCleanDeckFragmentMembers(com.zalrenix.android.ui.reading.clean.CleanDeckFragment instance) {
               // Same three values as GetCardFragment: DeviceInfo, PreferenceStore, and the
               // SoundPlayer through injectPreferences.
               com.zalrenix.android.ui.reading.clean.ReadingFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.clean.ReadingFragmentMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.clean.ReadingFragmentMembersInjector.injectPreferences(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.reading.pager.ReadingFragment injectReadingFragmentMembers(com.zalrenix.android.ui.reading.pager.ReadingFragment instance) {
               // BookmarkFragmentMembersInjector sets the preference store and then the device
               // info.
               com.zalrenix.android.ui.reading.pager.BookmarkFragmentMembersInjector.injectSettings(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.pager.BookmarkFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * injectDataSource receives the DownloadDeckManager, and injectHelper receives the
             * shared ConnectivityLiveData.
             */
            private com.zalrenix.android.ui.home.readingsteps.HelpFragment injectHelpFragmentMembers(com.zalrenix.android.ui.home.readingsteps.HelpFragment instance) {
               com.zalrenix.android.ui.home.readingsteps.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingsteps.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.readingsteps.FragmentMembersInjector.injectDataSource(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.readingsteps.FragmentMembersInjector.injectHelper(instance, provideConnectivityLiveData());
               return instance;
            }

            /**
             * Uses the HistoryListFragment setters, as do the recently viewed and archived history
             * fragments and HistoryListFragment itself. All four receive the same two values.
             */
            private com.zalrenix.android.ui.home.readingList.saved.SavedHistoryFragment injectSavedHistoryFragmentMembers(com.zalrenix.android.ui.home.readingList.saved.SavedHistoryFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectDependency(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment injectHistoryDetailFragmentMembers(com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment instance) {
               // DeviceInfo and PreferenceStore only.
               com.zalrenix.android.ui.reading.historyDetail.HistoryDetailMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.historyDetail.HistoryDetailMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Five members, the most of any fragment here, including the billing lifecycle that
             * SubscriptionPlanFragment and HomeActivity also receive.
             */
            private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
               // setUserSession receives the DownloadDeckManager, and setAppManager receives the
               // DeviceInfo.
               HomeFragment_MembersInjector.setAppManager(instance, provideDeviceInfo());
               HomeFragment_MembersInjector.setUserSession(instance, provideDownloadDeckManager());
               HomeFragment_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
               HomeFragment_MembersInjector.setConnectivityLiveData(instance, provideConnectivityLiveData());
               HomeFragment_MembersInjector.setAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            /**
             * A different class from com.zalrenix.android.ui.home.deck.SpecialDeckFragment. The
             * two injectSpecialDeckFragmentMembers overloads are told apart by parameter type, and
             * this one sets only the store and DeviceInfo.
             */
            private com.zalrenix.android.ui.reading.gallery.SpecialDeckFragment injectSpecialDeckFragmentMembers(com.zalrenix.android.ui.reading.gallery.SpecialDeckFragment instance) {
               com.zalrenix.android.ui.reading.gallery.ReadingNoteMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.gallery.ReadingNoteMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Uses the BaseDeckListFragment setters, as do OwnedDecksFragment and BaseDeckListFragment.
             * These receive the download manager and preference store, but no DeviceInfo.
             */
            private MyDecksFragment injectMyDecksFragmentMembers(MyDecksFragment instance) {
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectAppConfig(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectDataStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.devices.MyDevicesFragment injectMyDevicesFragmentMembers(com.zalrenix.android.ui.home.devices.MyDevicesFragment instance) {
               // DeviceInfo and PreferenceStore only, through the devices package's
               // FragmentMembersInjector.
               com.zalrenix.android.ui.home.devices.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.devices.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Three members: injectAppConfig receives the DownloadDeckManager, alongside the store
             * and DeviceInfo.
             */
            private com.zalrenix.android.ui.home.list.CategoryDetailFragment injectCategoryDetailFragmentMembers(com.zalrenix.android.ui.home.list.CategoryDetailFragment instance) {
               com.zalrenix.android.ui.home.list.ListMembersInjector.injectAppConfig(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.list.ListMembersInjector.injectDataStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.list.ListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.reading.overview.OverviewFragment injectOverviewFragmentMembers(com.zalrenix.android.ui.reading.overview.OverviewFragment instance) {
               // Uses OverviewFragment_MembersInjector. The SoundPlayer here is the same object
               // the home activities receive.
               com.zalrenix.android.ui.reading.overview.OverviewFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.overview.OverviewFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.overview.OverviewFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            /**
             * Same device info and preference store as OverviewFragment, without the SoundPlayer.
             */
            private com.zalrenix.android.ui.reading.overview.ResultFragment injectResultFragmentMembers(com.zalrenix.android.ui.reading.overview.ResultFragment instance) {
               com.zalrenix.android.ui.reading.overview.ResultFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.overview.ResultFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Uses ChapterFragmentMembersInjector, while PickSignificatorFragment uses
             * TocFragmentMembersInjector. Both set DeviceInfo and PreferenceStore.
             */
            private com.zalrenix.android.ui.reading.significator.PickSignificatorFragment2 injectPickSignificatorFragment2Members(com.zalrenix.android.ui.reading.significator.PickSignificatorFragment2 instance) {
               com.zalrenix.android.ui.reading.significator.ChapterFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.significator.ChapterFragmentMembersInjector.injectSettings(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.policy.PolicyFragment injectPolicyFragmentMembers(com.zalrenix.android.ui.home.policy.PolicyFragment instance) {
               // DeviceInfo and PreferenceStore only.
               com.zalrenix.android.ui.home.policy.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.policy.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.categoryedit.CategoryEditFragment injectCategoryEditFragmentMembers(com.zalrenix.android.ui.home.categoryedit.CategoryEditFragment instance) {
               // SearchMembersInjector in the categoryedit package, with the same two values as
               // most fragments.
               com.zalrenix.android.ui.home.categoryedit.SearchMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.categoryedit.SearchMembersInjector.injectDataStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.fontsize.FontSizeFragment injectFontSizeFragmentMembers(com.zalrenix.android.ui.home.fontsize.FontSizeFragment instance) {
               // DeviceInfo and PreferenceStore only.
               com.zalrenix.android.ui.home.fontsize.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.fontsize.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.HistoryListFragment injectHistoryListFragmentMembers(com.zalrenix.android.ui.home.readingList.HistoryListFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectDependency(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.significator.PickSignificatorFragment injectPickSignificatorFragmentMembers(com.zalrenix.android.ui.reading.significator.PickSignificatorFragment instance) {
               // DeviceInfo and PreferenceStore only.
               com.zalrenix.android.ui.reading.significator.TocFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.significator.TocFragmentMembersInjector.injectSettings(instance, providePreferenceStore());
               return instance;
            }

            /**
             * DetailMembersInjector from the detail2 package, a different class from the detail
             * package injector used by CategoryFragment.
             */
            private com.zalrenix.android.ui.home.detail2.QuestionAnswerFragment injectQuestionAnswerFragmentMembers(com.zalrenix.android.ui.home.detail2.QuestionAnswerFragment instance) {
               com.zalrenix.android.ui.home.detail2.DetailMembersInjector.injectDependency(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.detail2.DetailMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * injectLogger receives the DownloadDeckManager. This fragment is reached through
             * injectPicker, not an inject overload.
             */
            private com.zalrenix.android.ui.home.cardoftheday.SettingCardOfTheDayFragment injectSettingCardOfTheDayFragmentMembers(com.zalrenix.android.ui.home.cardoftheday.SettingCardOfTheDayFragment instance) {
               com.zalrenix.android.ui.home.cardoftheday.PickerMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.cardoftheday.PickerMembersInjector.injectAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.cardoftheday.PickerMembersInjector.injectLogger(instance, provideDownloadDeckManager());
               return instance;
            }

            private com.zalrenix.android.ui.home.decks2.MyProfileDeckFragment injectMyProfileDeckFragmentMembers(com.zalrenix.android.ui.home.decks2.MyProfileDeckFragment instance) {
               // Three members: injectDataSource receives the DownloadDeckManager, alongside the
               // store and DeviceInfo.
               com.zalrenix.android.ui.home.decks2.FragmentMembersInjector.injectDataSource(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks2.FragmentMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.decks2.FragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.library.SpreadDetailFragment injectSpreadDetailFragmentMembers(com.zalrenix.android.ui.home.library.SpreadDetailFragment instance) {
               // injectBase receives the shared ConnectivityLiveData.
               com.zalrenix.android.ui.home.library.LibraryMembersInjector.injectDependency(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.library.LibraryMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.library.LibraryMembersInjector.injectBase(instance, provideConnectivityLiveData());
               return instance;
            }

            /**
             * setBillingLifecycle receives the outer BillingClientLifecycle. If this fragment asks
             * first, that lifecycle is built during this call.
             */
            private com.zalrenix.android.ui.home.dashboard.SubscriptionPlanFragment injectSubscriptionPlanFragmentMembers(com.zalrenix.android.ui.home.dashboard.SubscriptionPlanFragment instance) {
               com.zalrenix.android.ui.home.dashboard.DashboardMembersInjector.setAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.dashboard.DashboardMembersInjector.setAppSettings(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.dashboard.DashboardMembersInjector.setBillingLifecycle(instance, provideBillingClientLifecycle());
               return instance;
            }

            /**
             * A new one-element set per call, holding a new factory for this fragment.
             */
            private Set<ViewModelProvider.Factory> provideFragmentViewModelFactories() {
               return ImmutableSet.of(provideFragmentViewModelFactory());
            }

            /**
             * Uses the BaseChooseSpreadFragment setters, as do the reversed and reorder deck fragments
             * and BaseChooseSpreadFragment itself.
             */
            private com.zalrenix.android.ui.reading.deck.UprightDeckFragment injectUprightDeckFragmentMembers(com.zalrenix.android.ui.reading.deck.UprightDeckFragment instance) {
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppManager(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.alarm.list.AlarmListFragment injectAlarmListFragmentMembers(com.zalrenix.android.ui.home.alarm.list.AlarmListFragment instance) {
               // DeviceInfo and the PreferenceStore, the latter through injectAnalytics.
               com.zalrenix.android.ui.home.alarm.list.AlarmFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.alarm.list.AlarmFragmentMembersInjector.injectAnalytics(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment injectRecentlyViewedHistoryFragmentMembers(com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectDependency(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.deck.ReversedDeckFragment injectReversedDeckFragmentMembers(com.zalrenix.android.ui.reading.deck.ReversedDeckFragment instance) {
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppManager(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            private ViewModelProvider.Factory provideFragmentViewModelFactory() {
               // Built anew on each call from the stored fragment, the application from appModule,
               // and an empty map.
               return androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), ImmutableMap.of());
            }

            private com.zalrenix.android.ui.home.decks.OwnedDecksFragment injectOwnedDecksFragmentMembers(com.zalrenix.android.ui.home.decks.OwnedDecksFragment instance) {
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectAppConfig(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectDataStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.archived.ArchivedHistoryFragment injectArchivedHistoryFragmentMembers(com.zalrenix.android.ui.home.readingList.archived.ArchivedHistoryFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListMembersInjector.injectDependency(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.reader.AbstractReadingSettingsFragment injectAbstractReadingSettingsFragmentMembers(com.zalrenix.android.ui.reading.reader.AbstractReadingSettingsFragment instance) {
               // ReaderMembersInjector uses the setters injectDeviceInfo and
               // injectPreferenceStore.
               com.zalrenix.android.ui.reading.reader.ReaderMembersInjector.injectDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.reader.ReaderMembersInjector.injectPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Also reached when a fragment whose static type is BaseChooseSpreadFragment is passed
             * to inject.
             */
            private com.zalrenix.android.ui.reading.spreads.BaseChooseSpreadFragment injectBaseChooseSpreadFragmentMembers(com.zalrenix.android.ui.reading.spreads.BaseChooseSpreadFragment instance) {
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppManager(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.decks.BaseDeckListFragment injectBaseDeckListFragmentMembers(com.zalrenix.android.ui.home.decks.BaseDeckListFragment instance) {
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectAppConfig(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.BaseScreenMembersInjector.injectDataStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Uses ReadingListHostMembersInjector, not the ReadingListMembersInjector that the
             * history list fragments use.
             */
            private com.zalrenix.android.ui.home.readingList.ReadingListFragment injectReadingListFragmentMembers(com.zalrenix.android.ui.home.readingList.ReadingListFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListHostMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListHostMembersInjector.injectDependency(instance, providePreferenceStore());
               return instance;
            }

            /**
             * setReadingRepository receives the DownloadDeckManager, as it does for
             * DeckInfoFragment.
             */
            private com.zalrenix.android.ui.reading.begin.BeginReadingFragment injectBeginReadingFragmentMembers(com.zalrenix.android.ui.reading.begin.BeginReadingFragment instance) {
               com.zalrenix.android.ui.reading.begin.ReadingFragmentMembersInjector.setAppSettings(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.begin.ReadingFragmentMembersInjector.setReadingRepository(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.reading.begin.ReadingFragmentMembersInjector.setAnalytics(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.gallery.GalleryFragment injectGalleryFragmentMembers(com.zalrenix.android.ui.reading.gallery.GalleryFragment instance) {
               // PreferenceStore and DeviceInfo only, through ReadingStatsMembersInjector.
               com.zalrenix.android.ui.reading.gallery.ReadingStatsMembersInjector.injectStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.gallery.ReadingStatsMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Uses the AbstractReadingSettingsFragment setters, so it receives the same two values as
             * AbstractReadingSettingsFragment.
             */
            private com.zalrenix.android.ui.reading.reader.CardSettingFragment injectCardSettingFragmentMembers(com.zalrenix.android.ui.reading.reader.CardSettingFragment instance) {
               com.zalrenix.android.ui.reading.reader.ReaderMembersInjector.injectDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.reader.ReaderMembersInjector.injectPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Three members: injectService receives the DownloadDeckManager.
             */
            private com.zalrenix.android.ui.home.deck.SpecialDeckFragment injectSpecialDeckFragmentMembers(com.zalrenix.android.ui.home.deck.SpecialDeckFragment instance) {
               com.zalrenix.android.ui.home.deck.SearchMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.deck.SearchMembersInjector.injectDependency(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.deck.SearchMembersInjector.injectService(instance, provideDownloadDeckManager());
               return instance;
            }

            /**
             * Three members: injectAppConfig receives the DownloadDeckManager, alongside the store
             * and DeviceInfo.
             */
            private com.zalrenix.android.ui.home.detail.CategoryFragment injectCategoryFragmentMembers(com.zalrenix.android.ui.home.detail.CategoryFragment instance) {
               com.zalrenix.android.ui.home.detail.DetailMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.detail.DetailMembersInjector.injectDataStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.detail.DetailMembersInjector.injectAppConfig(instance, provideDownloadDeckManager());
               return instance;
            }

            /**
             * FavoritesMembersInjector's injectSettings receives the SoundPlayer.
             */
            private com.zalrenix.android.ui.home.apps.SettingsFragment injectSettingsFragmentMembers(com.zalrenix.android.ui.home.apps.SettingsFragment instance) {
               com.zalrenix.android.ui.home.apps.FavoritesMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.apps.FavoritesMembersInjector.injectDependency(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.apps.FavoritesMembersInjector.injectSettings(instance, provideSoundPlayer());
               return instance;
            }

            /**
             * ReaderPanelMembersInjector, not the PreferencesMembersInjector used by
             * BaseChooseSpreadFragment, though both set DeviceInfo and PreferenceStore.
             */
            private com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment injectChooseSpreadFragmentMembers(com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment instance) {
               com.zalrenix.android.ui.reading.spreads.ReaderPanelMembersInjector.injectAppManager(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spreads.ReaderPanelMembersInjector.injectAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Three members: DeviceInfo, PreferenceStore and the shared SoundPlayer.
             */
            private com.zalrenix.android.ui.reading.history.BaseReaderFragment injectBaseReaderFragmentMembers(com.zalrenix.android.ui.reading.history.BaseReaderFragment instance) {
               com.zalrenix.android.ui.reading.history.BaseFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.history.BaseFragmentMembersInjector.injectSettings(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.history.BaseFragmentMembersInjector.injectSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.home.alarm.calendar.CreateAlarmFragment injectCreateAlarmFragmentMembers(com.zalrenix.android.ui.home.alarm.calendar.CreateAlarmFragment instance) {
               // DeviceInfo and the PreferenceStore, the latter through injectAnalytics.
               com.zalrenix.android.ui.home.alarm.calendar.AlarmBaseMembersInjector.injectPlatform(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.alarm.calendar.AlarmBaseMembersInjector.injectAnalytics(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.deck.DeckReorderFragment injectDeckReorderFragmentMembers(com.zalrenix.android.ui.reading.deck.DeckReorderFragment instance) {
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppManager(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spreads.PreferencesMembersInjector.injectAppPreferences(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Reached through injectItem; injectLogger receives the DownloadDeckManager.
             */
            private com.zalrenix.android.ui.home.customSpread.CreateSpreadFragment injectCreateSpreadFragmentMembers(com.zalrenix.android.ui.home.customSpread.CreateSpreadFragment instance) {
               com.zalrenix.android.ui.home.customSpread.SpreadItemMembersInjector.injectLogger(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.customSpread.SpreadItemMembersInjector.injectAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.SpreadItemMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Reached through injectHost. It sets only the store and DeviceInfo, with no
             * DownloadDeckManager, unlike the other two customSpread fragments.
             */
            private com.zalrenix.android.ui.home.customSpread.SpreadTabsFragment injectSpreadTabsFragmentMembers(com.zalrenix.android.ui.home.customSpread.SpreadTabsFragment instance) {
               com.zalrenix.android.ui.home.customSpread.SpreadHostMembersInjector.injectAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.SpreadHostMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Same three values as CreateSpreadFragment but through SpreadFragmentMembersInjector.
             * It is reached through injectFragment.
             */
            private com.zalrenix.android.ui.home.customSpread.SpreadDescriptionFragment injectSpreadDescriptionFragmentMembers(com.zalrenix.android.ui.home.customSpread.SpreadDescriptionFragment instance) {
               com.zalrenix.android.ui.home.customSpread.SpreadFragmentMembersInjector.injectLogger(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.customSpread.SpreadFragmentMembersInjector.injectAnalytics(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.SpreadFragmentMembersInjector.injectPlatform(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Each public overload sends its argument to one private injector. Java picks the
             * overload from the argument's static type at compile time, so a subclass passed as
             * its base type gets only the base type's members.
             */
            @Override
            public void inject(com.zalrenix.android.ui.home.readingList.ReadingListFragment arg0) {
               injectReadingListFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.profile.ProfileFragment arg0) {
               injectProfileFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.readingsteps.HelpFragment arg0) {
               injectHelpFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.deck.UprightDeckFragment arg0) {
               injectUprightDeckFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment arg0) {
               injectRecentlyViewedHistoryFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.significator.PickSignificatorFragment arg0) {
               injectPickSignificatorFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment arg0) {
               injectHistoryDetailFragmentMembers(arg0);
            }

            /**
             * Takes the reading.gallery SpecialDeckFragment. The home.deck class of the same
             * simple name has its own overload near the end of this class.
             */
            @Override
            public void inject(com.zalrenix.android.ui.reading.gallery.SpecialDeckFragment arg0) {
               injectSpecialDeckFragmentMembers(arg0);
            }

            @Override
            public void injectHost(com.zalrenix.android.ui.home.customSpread.SpreadTabsFragment arg0) {
               injectSpreadTabsFragmentMembers(arg0);
            }

            /**
             * Name fixed by the abstract injectPicker in FragmentSubcomponent.
             */
            @Override
            public void injectPicker(com.zalrenix.android.ui.home.cardoftheday.SettingCardOfTheDayFragment arg0) {
               injectSettingCardOfTheDayFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.detail2.QuestionAnswerFragment arg0) {
               injectQuestionAnswerFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment arg0) {
               injectDeckInfoFragmentMembers(arg0);
            }

            /**
             * One of three injectFragment overloads, chosen by parameter type:
             * SpreadDescriptionFragment here, AlarmListFragment and CreateAlarmFragment below.
             */
            @Override
            public void injectFragment(com.zalrenix.android.ui.home.customSpread.SpreadDescriptionFragment arg0) {
               injectSpreadDescriptionFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.gallery.GalleryFragment arg0) {
               injectGalleryFragmentMembers(arg0);
            }

            /**
             * A CardSettingFragment passed with static type AbstractReadingSettingsFragment lands
             * here, and it receives the same two values either way.
             */
            @Override
            public void inject(com.zalrenix.android.ui.reading.reader.AbstractReadingSettingsFragment arg0) {
               injectAbstractReadingSettingsFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.getCard.GetCardFragment arg0) {
               injectGetCardFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.pager.list.BookmarkListFragment arg0) {
               injectBookmarkListFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.spreads.BaseChooseSpreadFragment arg0) {
               injectBaseChooseSpreadFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.decks.OwnedDecksFragment arg0) {
               injectOwnedDecksFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.reader.CardSettingFragment arg0) {
               injectCardSettingFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.decks.DecksFragment arg0) {
               injectDecksFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.overview.OverviewFragment arg0) {
               injectOverviewFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.history.BaseReaderFragment arg0) {
               injectBaseReaderFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.significator.PickSignificatorFragment2 arg0) {
               injectPickSignificatorFragment2Members(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.list.CategoryDetailFragment arg0) {
               injectCategoryDetailFragmentMembers(arg0);
            }

            /**
             * Each call creates a new activity factory set, a new fragment factory set and a new
             * ViewModelCBuilder. The key set is the enclosing ActivityCImpl's i().
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
               return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), ActivityCImpl.this.i(), new ViewModelCBuilder(),
                     ActivityCImpl.this.provideDefaultViewModelFactories(), provideFragmentViewModelFactories());
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.decks.BaseDeckListFragment arg0) {
               injectBaseDeckListFragmentMembers(arg0);
            }

            /**
             * Name fixed by the abstract injectItem in FragmentSubcomponent.
             */
            @Override
            public void injectItem(com.zalrenix.android.ui.home.customSpread.CreateSpreadFragment arg0) {
               injectCreateSpreadFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.policy.PolicyFragment arg0) {
               injectPolicyFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.readingList.saved.SavedHistoryFragment arg0) {
               injectSavedHistoryFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.clean.CleanDeckFragment arg0) {
               injectCleanDeckFragmentMembers(arg0);
            }

            @Override
            public void injectFragment(com.zalrenix.android.ui.home.alarm.list.AlarmListFragment arg0) {
               injectAlarmListFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.readingList.archived.ArchivedHistoryFragment arg0) {
               injectArchivedHistoryFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.overview.ResultFragment arg0) {
               injectResultFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.readingList.HistoryListFragment arg0) {
               injectHistoryListFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.library.SpreadDetailFragment arg0) {
               injectSpreadDetailFragmentMembers(arg0);
            }

            @Override
            public void inject(MyDecksFragment arg0) {
               injectMyDecksFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.devices.MyDevicesFragment arg0) {
               injectMyDevicesFragmentMembers(arg0);
            }

            @Override
            public void injectFragment(com.zalrenix.android.ui.home.alarm.calendar.CreateAlarmFragment arg0) {
               injectCreateAlarmFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.apps.SettingsFragment arg0) {
               injectSettingsFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.cards.NotesFragment arg0) {
               injectNotesFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.begin.BeginReadingFragment arg0) {
               injectBeginReadingFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.dashboard.SubscriptionPlanFragment arg0) {
               injectSubscriptionPlanFragmentMembers(arg0);
            }

            /**
             * Named injectHomeFragment to match its FragmentSubcomponent declaration, like
             * injectHomeActivity on the activity side.
             */
            @Override
            public void injectHomeFragment(HomeFragment arg0) {
               injectHomeFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.decks2.MyProfileDeckFragment arg0) {
               injectMyProfileDeckFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.deck.DeckReorderFragment arg0) {
               injectDeckReorderFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.fontsize.FontSizeFragment arg0) {
               injectFontSizeFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.listinjection.RandomDeckFragment arg0) {
               injectRandomDeckFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment arg0) {
               injectChooseSpreadFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.detail.CategoryFragment arg0) {
               injectCategoryFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.home.categoryedit.CategoryEditFragment arg0) {
               injectCategoryEditFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.pager.ReadingFragment arg0) {
               injectReadingFragmentMembers(arg0);
            }

            @Override
            public void inject(com.zalrenix.android.ui.reading.deck.ReversedDeckFragment arg0) {
               injectReversedDeckFragmentMembers(arg0);
            }

            /**
             * Takes the home.deck SpecialDeckFragment, with three members, unlike the gallery
             * class's two.
             */
            @Override
            public void inject(com.zalrenix.android.ui.home.deck.SpecialDeckFragment arg0) {
               injectSpecialDeckFragmentMembers(arg0);
            }

            /**
             * Reached only through FragmentCBuilder.build(), which rejects a missing fragment.
             */
            private FragmentCImpl(Fragment fragmentParam) {
               this.fragment = fragmentParam;
            }

            /**
             * Empty: this component sets no members on HomePagerFragment.
             */
            @Override
            public void injectBaseFragment(HomePagerFragment arg0) {
            }

            /**
             * Empty: this component sets no members on ScopedFragment.
             */
            @Override
            public void inject(ScopedFragment arg0) {
            }
         }

         /**
          * The fragment is required. fragment() throws NullPointerException on null, and build() without
          * a prior fragment() throws IllegalStateException.
          */
         private final class FragmentCBuilder implements FragmentSubcomponent.FragmentSubcomponentBuilder {
            /**
             * Null until fragment() is called; a later call replaces it.
             */
            private Fragment fragment;

            @Override
            public FragmentSubcomponent build() {
               // IllegalStateException when fragment() was never called on this builder.
               Preconditions.checkBuilderRequirement(fragment, Fragment.class);
               return new FragmentCImpl(fragment);
            }

            @Override
            public FragmentCBuilder fragment(Fragment arg0) {
               fragment = Preconditions.checkNotNull(arg0);
               return this;
            }
         }
      }

      /**
       * The activity is required. activity() throws NullPointerException on null, and build() without a
       * prior activity() throws IllegalStateException.
       */
      private final class ActivityCBuilder implements ActivitySubcomponent.ActivitySubcomponentBuilder {
         /**
          * Null until activity() is called; a later call replaces it.
          */
         private Activity activity;

         @Override
         public ActivityCBuilder activity(Activity arg0) {
            activity = Preconditions.checkNotNull(arg0);
            return this;
         }

         @Override
         public ActivitySubcomponent build() {
            // IllegalStateException when activity() was never called on this builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(activity);
         }
      }
   }

   /**
    * Takes no inputs. Each build() creates a separate retained component with its own lifecycle
    * cache, and all of them share this component's singletons.
    */
   private final class MainSubcomponentBuilder implements MainSubcomponent.MainSubcomponentBuilder {
      @Override
      public MainSubcomponent build() {
         return new MainSubcomponentImpl();
      }
   }

   /**
    * Only applicationContextModule has a setter. The other two module fields stay null until
    * build() fills them.
    */
   public static final class Builder {
      private ApplicationContextModule appModule;

      private DatabaseModule localModule;

      private HomeModule dataModule;

      private Builder() {
      }

      public Builder applicationContextModule(ApplicationContextModule appModule) {
        // checkNotNull throws NullPointerException on null, so a null module never reaches
        // build().
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
      }

      public ZalrenixAppComponent build() {
        // IllegalStateException when applicationContextModule() was never called.
        Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
        // The first build() creates default modules. A second build() on the same Builder reuses
        // them, so two components from one builder share module objects but not their memo fields.
        if (localModule == null) {
          this.localModule = new DatabaseModule();
        }
        if (dataModule == null) {
          this.dataModule = new HomeModule();
        }
        // A new component each time with fresh sentinels, so separate components never share
        // singletons, even when built from one Builder.
        return new AppComponentImpl(appModule, localModule, dataModule);
      }
   }
}
