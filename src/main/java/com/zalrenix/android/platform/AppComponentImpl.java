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
import com.zalrenix.android.download.DownloadMonitor;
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
import com.zalrenix.android.repository.WebService;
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
import com.zalrenix.android.ui.home.WebServiceProvider;
import com.zalrenix.android.ui.home.decks.MyDecksFragment;
import com.zalrenix.android.ui.reading.ReadingViewModel;
import com.zalrenix.android.ui.reading.ReadingViewModelKeyProvider;
import com.zalrenix.base.ui.BaseActivity;
import com.zalrenix.base.ui.LocalizationActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide object graph. Each provideX method below creates one shared instance per
 * component the first time it is asked for. The nested subcomponents call these methods directly,
 * so activities, fragments and view models all receive the same database, DAOs and repositories.
 */
public final class AppComponentImpl extends ZalrenixAppComponent {
   /**
    * Required: build() throws without it. Providers that need it pass it through
    * dagger.a.b.c.e.d_2.a or dagger.a.b.c.e.c_2.a instead of using it directly.
    */
   private final dagger.a.b.c.e.b_2 appModule;

   /**
    * Passed to the database provider and to every DAO provider. It is never null, because build()
    * supplies a default.
    */
   private final DatabaseModule localModule;

   /**
    * Passed to the cloud repository and web service providers. It is never null, because build()
    * supplies a default.
    */
   private final HomeModule dataModule;

   /**
    * Every field from here down holds a MemoizedSentinel until its provider first runs, and is
    * replaced exactly once by the created instance. The fields are volatile so that a thread
    * seeing a non-sentinel value on the unlocked first read also sees a fully constructed object.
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

   private volatile Object webService;

   private volatile Object webDataSource;

   private volatile Object billingClientLifecycle;

   private volatile Object subscriptionRepository;

   private volatile Object deviceInfo;

   private volatile Object soundPlayer;

   private volatile Object downloadDeckManager;

   private volatile Object downloadMonitor;

   private volatile Object connectivityLiveData;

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
    * Each scoped field needs its own fresh sentinel, because the sentinel is also the lock for
    * that binding. If two fields shared one sentinel, unrelated bindings would wait on each other.
    * If a field were left null, the instanceof test would fail and the provider would return null
    * forever.
    */
   private AppComponentImpl(dagger.a.b.c.e.b_2 appModuleParam,
       DatabaseModule localModuleParam, HomeModule dataModuleParam) {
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
      // No binding is created in the constructor. Everything waits for the first provideX call, so
      // building the component does no I/O.
      this.appModule = appModuleParam;
      this.localModule = localModuleParam;
      this.dataModule = dataModuleParam;
   }

   /**
    * Entry point for creating the component. Only appModule must be supplied before build().
    */
   public static Builder builder() {
      return new Builder();
   }

   // Scoped bindings are created once, on first use, with double-checked locking.
   private AppDatabase provideAppDatabase() {
      // The first read is unlocked. Once the field holds the database, every later call returns
      // without synchronizing.
      Object localInstance = this.appDatabase;
      if (localInstance instanceof MemoizedSentinel) {
         // This synchronizes on the sentinel currently in the field, so each binding has its own
         // lock. Creating one binding never blocks the creation of an unrelated one. Re-reading
         // the field inside the block catches the case where another thread finished creating the
         // database while this one waited.
         synchronized (localInstance) {
            localInstance = this.appDatabase;
            if (localInstance instanceof MemoizedSentinel) {
               // This runs at most once per component. If it throws, the field keeps its sentinel,
               // so the next call tries again instead of caching a failure.
               localInstance = AppDatabaseProvider.provideAppDatabase(this.localModule, dagger.a.b.c.e.d_2.a(this.appModule));
               // reentrantCheck throws IllegalStateException if, while this instance was being
               // built, the field was already filled with a different object. That can only happen
               // through a dependency chain that leads back into this binding on the same thread.
               // Otherwise it returns the new instance, which becomes the permanent value.
               this.appDatabase = DoubleCheck.reentrantCheck(this.appDatabase, localInstance);
            }
         }
      }
      // Both paths leave localInstance holding the database: either the value another thread
      // stored, or the one just built.
      return (AppDatabase) localInstance;
   }

   private CategoryDao provideCategoryDao() {
      Object localInstance = this.categoryDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.categoryDao;
            if (localInstance instanceof MemoizedSentinel) {
               // The DAO comes from the shared database, so the first call here may create the
               // database as well, while the DAO lock is held.
               localInstance = CategoryDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.categoryDao = DoubleCheck.reentrantCheck(this.categoryDao, localInstance);
            }
         }
      }
      return (CategoryDao) localInstance;
   }

   /**
    * One repository wraps the single category DAO. HomeViewModel is its only consumer in this
    * component.
    */
   private CategoryRepository provideCategoryRepository() {
      Object localInstance = this.categoryRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.categoryRepository;
            if (localInstance instanceof MemoizedSentinel) {
               // The DAO lock is taken while the repository lock is held, and the DAO in turn
               // takes the database lock. Nested providers always lock from dependent to
               // dependency. A binding that reached back up to one of its dependents would reverse
               // that order and could deadlock two threads.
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
               localInstance = CommentDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.commentDao = DoubleCheck.reentrantCheck(this.commentDao, localInstance);
            }
         }
      }
      return (CommentDao) localInstance;
   }

   /**
    * HomeViewModel and ReadingViewModel both receive this same instance.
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
    * One shared instance goes to the DeckInfo, Library, Home and Updates fragments, so their
    * observers all watch the same object.
    */
   private ConnectivityLiveData provideConnectivityLiveData() {
      Object localInstance = this.connectivityLiveData;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.connectivityLiveData;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new ConnectivityLiveData(dagger.a.b.c.e.d_2.a(this.appModule));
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
               localInstance = DeckCategoryDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckCategoryDao = DoubleCheck.reentrantCheck(this.deckCategoryDao, localInstance);
            }
         }
      }
      return (DeckCategoryDao) localInstance;
   }

   /**
    * Only HomeViewModel consumes this. It is still created once and reused for every HomeViewModel
    * built later.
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
               localInstance = DeckDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckDao = DoubleCheck.reentrantCheck(this.deckDao, localInstance);
            }
         }
      }
      return (DeckDao) localInstance;
   }

   /**
    * The application, DownloadDeckManager and the Firebase, Home and Reading view models all
    * receive this one instance.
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
               localInstance = SpreadDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.spreadDao = DoubleCheck.reentrantCheck(this.spreadDao, localInstance);
            }
         }
      }
      return (SpreadDao) localInstance;
   }

   /**
    * HomeViewModel and ReadingViewModel share this repository and its DAO.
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

   private DownloadMonitor provideDownloadMonitor() {
      Object localInstance = this.downloadMonitor;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.downloadMonitor;
            if (localInstance instanceof MemoizedSentinel) {
               // This has no dependencies, but it is scoped so that HomeActivity and
               // HomeActivityImpl get the same monitor.
               localInstance = new DownloadMonitor();
               this.downloadMonitor = DoubleCheck.reentrantCheck(this.downloadMonitor, localInstance);
            }
         }
      }
      return (DownloadMonitor) localInstance;
   }

   private DownloadDeckManager provideDownloadDeckManager() {
      Object localInstance = this.downloadDeckManager;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.downloadDeckManager;
            if (localInstance instanceof MemoizedSentinel) {
               // Needs the deck repository, so its first use may build the repository, the deck
               // DAO and the database in turn, all while this lock is held.
               localInstance = new DownloadDeckManager(dagger.a.b.c.e.d_2.a(this.appModule), provideDeckRepository());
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
               // Built from dataModule, not localModule. Only FirebaseViewModel consumes it here.
               localInstance = CloudRepositoryProvider.provideCloudRepository(this.dataModule, dagger.a.b.c.e.d_2.a(this.appModule));
               this.cloudRepository = DoubleCheck.reentrantCheck(this.cloudRepository, localInstance);
            }
         }
      }
      return (CloudRepository) localInstance;
   }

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

   /**
    * Shared by the application and the Home and Reading view models.
    */
   private HistoryRepository provideHistoryRepository() {
      Object localInstance = this.historyRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.historyRepository;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new HistoryRepository(provideHistoryDao());
               this.historyRepository = DoubleCheck.reentrantCheck(this.historyRepository, localInstance);
            }
         }
      }
      return (HistoryRepository) localInstance;
   }

   /**
    * Calling this forces most of the graph into existence on the calling thread. The first
    * repository call creates the database and its DAO, and each later repository adds its own DAO.
    * The subscription repository also creates the local data source, the web service, the web data
    * source and the billing client lifecycle.
    */
   private ZalrenixApplication injectApplication(ZalrenixApplication application) {
      // This is the only unscoped value set here: each call creates a new observer. Every other
      // value is a shared singleton.
      ApplicationMembersInjector.injectLifecycleObserver(application, new AppLifecycleObserver());
      ApplicationMembersInjector.injectPreferenceStore(application, providePreferenceStore());
      ApplicationMembersInjector.injectDeckRepository(application, provideDeckRepository());
      ApplicationMembersInjector.injectHistoryRepository(application, provideHistoryRepository());
      ApplicationMembersInjector.injectHistoryCardRepository(application, provideHistoryCardRepository());
      ApplicationMembersInjector.injectSpreadInfoRepository(application, provideSpreadInfoRepository());
      ApplicationMembersInjector.injectDeckSuggestedSpreadRepository(application, provideDeckSuggestedSpreadRepository());
      ApplicationMembersInjector.injectSubscriptionRepository(application, provideSubscriptionRepository());
      return application;
   }

   /**
    * Uses the same database as every DAO. It is reached only through the subscription repository.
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

   private WebService provideWebService() {
      Object localInstance = this.webService;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.webService;
            if (localInstance instanceof MemoizedSentinel) {
               // Shares dataModule with the cloud repository. The web data source is its only
               // consumer here.
               localInstance = WebServiceProvider.provideWebService(this.dataModule, dagger.a.b.c.e.d_2.a(this.appModule));
               this.webService = DoubleCheck.reentrantCheck(this.webService, localInstance);
            }
         }
      }
      return (WebService) localInstance;
   }

   private SpreadInfoDao provideSpreadInfoDao() {
      Object localInstance = this.spreadInfoDao;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.spreadInfoDao;
            if (localInstance instanceof MemoizedSentinel) {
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
               localInstance = DeckSuggestedSpreadDaoProvider.provideDao(this.localModule, provideAppDatabase());
               this.deckSuggestedSpreadDao = DoubleCheck.reentrantCheck(this.deckSuggestedSpreadDao, localInstance);
            }
         }
      }
      return (DeckSuggestedSpreadDao) localInstance;
   }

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

   private SubscriptionRepository provideSubscriptionRepository() {
      Object localInstance = this.subscriptionRepository;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.subscriptionRepository;
            if (localInstance instanceof MemoizedSentinel) {
               // Argument order is local, web, billing. Each of the three dependencies is created
               // under its own lock while this one is held.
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
               localInstance = new WebDataSource(provideWebService());
               this.webDataSource = DoubleCheck.reentrantCheck(this.webDataSource, localInstance);
            }
         }
      }
      return (WebDataSource) localInstance;
   }

   /**
    * Injected into HomeActivity and almost every fragment; all of them receive this single
    * instance.
    */
   private DeviceInfo provideDeviceInfo() {
      Object localInstance = this.deviceInfo;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.deviceInfo;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new DeviceInfo(dagger.a.b.c.e.d_2.a(this.appModule));
               this.deviceInfo = DoubleCheck.reentrantCheck(this.deviceInfo, localInstance);
            }
         }
      }
      return (DeviceInfo) localInstance;
   }

   /**
    * The application, HomeActivity, nearly every fragment, and the Home and Subscription view
    * models all receive this one instance.
    */
   private PreferenceStore providePreferenceStore() {
      Object localInstance = this.prefs;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.prefs;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new PreferenceStore(dagger.a.b.c.e.d_2.a(this.appModule));
               this.prefs = DoubleCheck.reentrantCheck(this.prefs, localInstance);
            }
         }
      }
      return (PreferenceStore) localInstance;
   }

   /**
    * Shared by HomeActivity and the GetCard, Shuffle, Reveal, DailyCard and Draw fragments.
    */
   private SoundPlayer provideSoundPlayer() {
      Object localInstance = this.soundPlayer;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.soundPlayer;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new SoundPlayer(dagger.a.b.c.e.d_2.a(this.appModule));
               this.soundPlayer = DoubleCheck.reentrantCheck(this.soundPlayer, localInstance);
            }
         }
      }
      return (SoundPlayer) localInstance;
   }

   /**
    * Created on first use by whichever comes first: the subscription repository, BillingViewModel,
    * HomeActivity, HomeFragment or PremiumFragment. All of them receive the same instance.
    */
   private BillingClientLifecycle provideBillingClientLifecycle() {
      Object localInstance = this.billingClientLifecycle;
      if (localInstance instanceof MemoizedSentinel) {
         synchronized (localInstance) {
            localInstance = this.billingClientLifecycle;
            if (localInstance instanceof MemoizedSentinel) {
               localInstance = new BillingClientLifecycle(dagger.a.b.c.e.d_2.a(this.appModule));
               this.billingClientLifecycle = DoubleCheck.reentrantCheck(this.billingClientLifecycle, localInstance);
            }
         }
      }
      return (BillingClientLifecycle) localInstance;
   }

   /**
    * A second call sets the same singletons again, plus a new lifecycle observer.
    */
   @Override
   public void inject(ZalrenixApplication application) {
      injectApplication(application);
   }

   /**
    * Each call returns a new builder. Each build() creates a separate MainSubcomponentImpl with
    * its own cached object, while the application-scoped bindings stay shared between them.
    */
   @Override
   public dagger.a.b.c.b.b_2 b() {
      return new MainSubcomponentBuilder();
   }

   /**
    * An inner class, not a static one, so it and everything nested in it call the outer provideX
    * methods and share their singletons.
    */
   private final class MainSubcomponentImpl extends MainSubcomponent {
      /**
       * This sentinel belongs to one subcomponent instance. The value cached here lives exactly as
       * long as that subcomponent.
       */
      private volatile Object componentCache = new MemoizedSentinel();

      /**
       * Same double-checked creation as the application-scoped bindings, keyed on componentCache.
       */
      private Object provideRetainedLifecycle() {
         Object localInstance = this.componentCache;
         if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
               localInstance = this.componentCache;
               if (localInstance instanceof MemoizedSentinel) {
                  localInstance = dagger.a.b.c.d.c_2.b();
                  this.componentCache = DoubleCheck.reentrantCheck(this.componentCache, localInstance);
               }
            }
         }
         return localInstance;
      }

      @Override
      public dagger.a.b.a a() {
         // Returns the same object for every call on one subcomponent. The cache is typed Object,
         // so a value of another type fails here with ClassCastException, not when it is created.
         return (dagger.a.b.a) provideRetainedLifecycle();
      }

      @Override
      public dagger.a.b.c.b.a b() {
         // A new builder on every call, so each activity gets its own ActivityCImpl.
         return new ActivityCBuilder();
      }

      /**
       * One instance exists per SavedStateHandle. View models created here are not cached, but the
       * repositories they receive are the application-wide singletons. Every view model built from
       * this instance shares the same handle.
       */
      private final class ViewModelCImpl extends ViewModelSubcomponent {
         /**
          * These fields are filled lazily without locking. Two threads racing here may each create
          * a SwitchingProvider. That does no harm: a provider carries nothing but its id, and
          * whichever write lands last is kept.
          */
         private volatile Provider<BillingViewModel> billingProvider;

         private volatile Provider<FirebaseViewModel> firebaseProvider;

         private volatile Provider<HomeViewModel> homeProvider;

         private volatile Provider<ReadingViewModel> readingProvider;

         private volatile Provider<SubscriptionViewModel> subscriptionProvider;

         private final SavedStateHandle savedStateHandle;

         private BillingViewModel billingViewModel() {
            // Receives the same BillingClientLifecycle and SubscriptionRepository as the rest of
            // the app.
            return new BillingViewModel(provideBillingClientLifecycle(), provideSubscriptionRepository());
         }

         private Provider<BillingViewModel> billingViewModelProvider() {
            Provider<BillingViewModel> localProvider = billingProvider;
            if (localProvider == null) {
               // Id 0 selects billingViewModel() in SwitchingProvider.get().
               localProvider = new SwitchingProvider<>(0);
               billingProvider = localProvider;
            }
            return localProvider;
         }

         private FirebaseViewModel firebaseViewModel() {
            // The handle passed in is the one this ViewModelCImpl was built with, shared with
            // every other view model created here.
            return new FirebaseViewModel(provideDeckRepository(), provideCloudRepository(), provideDownloadDeckManager(), savedStateHandle);
         }

         private Provider<FirebaseViewModel> firebaseViewModelProvider() {
            Provider<FirebaseViewModel> localProvider = firebaseProvider;
            if (localProvider == null) {
               // Id 1 selects firebaseViewModel().
               localProvider = new SwitchingProvider<>(1);
               firebaseProvider = localProvider;
            }
            return localProvider;
         }

         private HomeViewModel homeViewModel() {
            // Takes nine repositories plus the preference store and the handle: eleven arguments.
            // On a fresh component, the first call creates every one of those repositories and
            // their DAOs, all backed by the one database.
            return new HomeViewModel(provideSpreadInfoRepository(), provideHistoryRepository(), provideHistoryCardRepository(), provideCommentRepository(), provideDeckSuggestedSpreadRepository(),
                  provideDeckRepository(), provideCategoryRepository(), provideDeckCategoryRepository(), provideSpreadRepository(), providePreferenceStore(), savedStateHandle);
         }

         private Provider<HomeViewModel> homeViewModelProvider() {
            Provider<HomeViewModel> localProvider = homeProvider;
            if (localProvider == null) {
               // Id 2 selects homeViewModel().
               localProvider = new SwitchingProvider<>(2);
               homeProvider = localProvider;
            }
            return localProvider;
         }

         private ReadingViewModel readingViewModel() {
            // Takes seven repositories plus the handle. All of the repositories are instances
            // HomeViewModel also receives, apart from none: the same objects are shared.
            return new ReadingViewModel(provideDeckRepository(), provideSpreadInfoRepository(), provideHistoryRepository(), provideHistoryCardRepository(), provideDeckSuggestedSpreadRepository(),
                  provideCommentRepository(), provideSpreadRepository(), savedStateHandle);
         }

         private Provider<ReadingViewModel> readingViewModelProvider() {
            Provider<ReadingViewModel> localProvider = readingProvider;
            if (localProvider == null) {
               // Id 3 selects readingViewModel().
               localProvider = new SwitchingProvider<>(3);
               readingProvider = localProvider;
            }
            return localProvider;
         }

         private SubscriptionViewModel subscriptionViewModel() {
            // Receives the same SubscriptionRepository instance as BillingViewModel.
            return new SubscriptionViewModel(provideSubscriptionRepository(), providePreferenceStore());
         }

         private Provider<SubscriptionViewModel> subscriptionViewModelProvider() {
            Provider<SubscriptionViewModel> localProvider = subscriptionProvider;
            if (localProvider == null) {
               // Id 4 selects subscriptionViewModel().
               localProvider = new SwitchingProvider<>(4);
               subscriptionProvider = localProvider;
            }
            return localProvider;
         }

         /**
          * Keys are fully qualified class names. ImmutableMap.of throws IllegalArgumentException
          * on a repeated key, so two entries under one name fail as soon as this map is built. The
          * raw Provider casts are needed because Provider<BillingViewModel> is not a
          * Provider<ViewModel> in Java generics. A key paired with the wrong provider compiles,
          * and only fails with ClassCastException where the view model is used.
          */
         @Override
         public Map<String, Provider<ViewModel>> a() {
            return ImmutableMap.<String, Provider<ViewModel>>of("com.zalrenix.android.ui.BillingViewModel", ((Provider) billingViewModelProvider()),
                  "com.zalrenix.android.ui.FirebaseViewModel", ((Provider) firebaseViewModelProvider()), "com.zalrenix.android.ui.home.HomeViewModel",
                  ((Provider) homeViewModelProvider()), "com.zalrenix.android.ui.reading.ReadingViewModel", ((Provider) readingViewModelProvider()),
                  "com.zalrenix.android.ui.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider()));
         }

         /**
          * The handle is never null here, because ViewModelCBuilder.build() rejects a missing one.
          */
         private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
           this.savedStateHandle = savedStateHandleParam;
         }

         // Creates the view model whose index it was given.
         private final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Valid ids are 0 to 4. Each accessor above creates its provider with one fixed id,
             * and that id must stay paired with the matching case below.
             */
            private final int id;

            SwitchingProvider(int id) {
               this.id = id;
            }

            @Override
            public T get() {
               // Every call builds a new view model; nothing is cached per id. Only the
               // repositories passed in are shared.
               int localid = id;
               switch (localid) {
                 case 0: {
                  // The cast to T is unchecked. The id alone decides which type comes back, so a
                  // provider created with the wrong id returns the wrong view model, and the error
                  // surfaces only in the caller.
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
                  // This is reached only for an id outside 0 to 4, which none of the accessors
                  // pass.
                  throw new AssertionError(id);
                 }
               }
            }
         }
      }

      /**
       * A handle must be set before build(). a() throws NullPointerException on null, and build()
       * without a prior a() throws IllegalStateException. Each a() call on an activity or fragment
       * component creates a new builder, so builders never share a handle.
       */
      private final class ViewModelCBuilder implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
         private SavedStateHandle savedStateHandle;

         @Override
         public ViewModelSubcomponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(savedStateHandle);
         }

         @Override
         public ViewModelCBuilder a(SavedStateHandle arg0) {
            savedStateHandle = Preconditions.checkNotNull(arg0);
            return this;
         }
      }

      /**
       * One instance per activity. It keeps the activity for its view model factory and reaches
       * the application singletons through the enclosing classes.
       */
      private final class ActivityCImpl extends ActivitySubcomponent {
         private final Activity activity;

         /**
          * A one-element set whose factory is created anew on every call.
          */
         private Set<ViewModelProvider.Factory> provideDefaultViewModelFactories() {
            return ImmutableSet.of(provideActivityViewModelFactory());
         }

         /**
          * Sets six members, all application-wide singletons.
          */
         private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
            HomeActivity_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
            HomeActivity_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
            HomeActivity_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
            HomeActivity_MembersInjector.setDownloadMonitor(instance, provideDownloadMonitor());
            HomeActivity_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
            return instance;
         }

         /**
          * Sets the same six values, in the same order, as injectHomeActivity.
          */
         private HomeActivityImpl injectHomeActivityImpl(HomeActivityImpl instance) {
            HomeActivity_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
            HomeActivity_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
            HomeActivity_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
            HomeActivity_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
            HomeActivity_MembersInjector.setDownloadMonitor(instance, provideDownloadMonitor());
            HomeActivity_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
            return instance;
         }

         private ViewModelProvider.Factory provideActivityViewModelFactory() {
            // The last argument is always an empty map, and a new factory is built on each call.
            return c.n.a.e_2.a(activity, dagger.a.b.c.e.c_2.a(appModule), ImmutableMap.of());
         }

         /**
          * Activity-level defaults only: the fragment factory set is empty here, unlike
          * FragmentCImpl.a(), which passes both sets.
          */
         @Override
         public dagger.a.b.c.c.a.d_2 a() {
            return dagger.a.b.c.c.b_2.a(dagger.a.b.c.e.c_2.a(appModule), i(), new ViewModelCBuilder(), provideDefaultViewModelFactories(),
                  ImmutableSet.of());
         }

         @Override
         public void injectHome(HomeActivity arg0) {
            injectHomeActivity(arg0);
         }

         @Override
         public void injectHomeImpl(HomeActivityImpl arg0) {
            injectHomeActivityImpl(arg0);
         }

         @Override
         public dagger.a.b.c.b.c_2 f() {
            return new FragmentCBuilder();
         }

         /**
          * Built from five key providers on every call. ImmutableSet.of keeps a single copy if two
          * providers return the same key, so the set can hold fewer than five entries.
          */
         public Set<String> i() {
            return ImmutableSet.of(BillingViewModelKeyProvider.provide(), FirebaseViewModelKeyProvider.provide(),
                  HomeViewModelKeyProvider.provide(), ReadingViewModelKeyProvider.provide(), SubscriptionViewModelKeyProvider.provide());
         }

         /**
          * The activity is never null here, because ActivityCBuilder.build() rejects a missing
          * one.
          */
         private ActivityCImpl(Activity activityParam) {
            this.activity = activityParam;
         }

         /**
          * There are no members to set, so this call leaves the activity unchanged.
          */
         @Override
         public void injectBaseActivity(BaseActivity arg0) {
         }

         /**
          * There are no members to set, so this call leaves the activity unchanged.
          */
         @Override
         public void injectLocalizationActivity(LocalizationActivity arg0) {
         }

         /**
          * One instance per fragment. As an inner class of ActivityCImpl, it reaches both the
          * activity's view model factories and the application singletons.
          */
         private final class FragmentCImpl extends FragmentSubcomponent {
            private final Fragment fragment;

            /**
             * Four members, including the ConnectivityLiveData that the Library, Home and Updates
             * fragments also receive.
             */
            private com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment injectDeckInfoFragmentMembers(com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment instance) {
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment_MembersInjector.setConnectivityLiveData(instance, provideConnectivityLiveData());
               return instance;
            }

            /**
             * Only the preference store is set for this fragment.
             */
            private com.zalrenix.android.ui.reading.question.QuestionFragment injectQuestionFragmentMembers(com.zalrenix.android.ui.reading.question.QuestionFragment instance) {
               com.zalrenix.android.ui.reading.question.QuestionFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.decks.DeckPreviewFragment injectDeckPreviewFragmentMembers(com.zalrenix.android.ui.home.decks.DeckPreviewFragment instance) {
               com.zalrenix.android.ui.home.decks.DeckPreviewFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.decks.DeckPreviewFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.profile.ProfileFragment injectProfileFragmentMembers(com.zalrenix.android.ui.home.profile.ProfileFragment instance) {
               com.zalrenix.android.ui.home.profile.ProfileFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.profile.ProfileFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.cards.NotesFragment injectNotesFragmentMembers(com.zalrenix.android.ui.reading.cards.NotesFragment instance) {
               com.zalrenix.android.ui.reading.notes.NotesFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.notes.NotesFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.notes.NoteEditorFragment injectNoteEditorFragmentMembers(com.zalrenix.android.ui.reading.notes.NoteEditorFragment instance) {
               com.zalrenix.android.ui.reading.notes.NoteEditorFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.notes.NoteEditorFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.getCard.GetCardFragment injectGetCardFragmentMembers(com.zalrenix.android.ui.reading.getCard.GetCardFragment instance) {
               com.zalrenix.android.ui.reading.getCard.GetCardFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.getCard.GetCardFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.getCard.GetCardFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.reading.shuffle.ShuffleFragment injectShuffleFragmentMembers(com.zalrenix.android.ui.reading.shuffle.ShuffleFragment instance) {
               com.zalrenix.android.ui.reading.shuffle.ShuffleFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.shuffle.ShuffleFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.shuffle.ShuffleFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.reading.share.ShareFragment injectShareFragmentMembers(com.zalrenix.android.ui.reading.share.ShareFragment instance) {
               com.zalrenix.android.ui.reading.share.ShareFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.share.ShareFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.library.LibraryFragment injectLibraryFragmentMembers(com.zalrenix.android.ui.home.library.LibraryFragment instance) {
               com.zalrenix.android.ui.home.library.LibraryFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.library.LibraryFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.library.LibraryFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.library.LibraryFragment_MembersInjector.setConnectivityLiveData(instance, provideConnectivityLiveData());
               return instance;
            }

            /**
             * Uses the ReadingListFragment setters, as do the Recent and All readings fragments
             * and ReadingListFragment itself. All four receive the same two values.
             */
            private com.zalrenix.android.ui.home.readingList.favorite.FavoriteReadingsFragment injectFavoriteReadingsFragmentMembers(com.zalrenix.android.ui.home.readingList.favorite.FavoriteReadingsFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment injectHistoryDetailFragmentMembers(com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment instance) {
               com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            /**
             * Five members, the most of any fragment here, including the billing lifecycle that
             * PremiumFragment and HomeActivity also receive.
             */
            private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
               HomeFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               HomeFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               HomeFragment_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
               HomeFragment_MembersInjector.setConnectivityLiveData(instance, provideConnectivityLiveData());
               HomeFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.cardDetail.CardDetailFragment injectCardDetailFragmentMembers(com.zalrenix.android.ui.reading.cardDetail.CardDetailFragment instance) {
               com.zalrenix.android.ui.reading.cardDetail.CardDetailFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.cardDetail.CardDetailFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Uses the DeckListFragment setters, as do AllDecksFragment and DeckListFragment.
             * These receive the download manager and preference store, but no DeviceInfo.
             */
            private MyDecksFragment injectMyDecksFragmentMembers(MyDecksFragment instance) {
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.learn.LearnFragment injectLearnFragmentMembers(com.zalrenix.android.ui.home.learn.LearnFragment instance) {
               com.zalrenix.android.ui.home.learn.LearnFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.learn.LearnFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.collection.CollectionFragment injectCollectionFragmentMembers(com.zalrenix.android.ui.home.collection.CollectionFragment instance) {
               com.zalrenix.android.ui.home.collection.CollectionFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.collection.CollectionFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.collection.CollectionFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.reading.reveal.RevealFragment injectRevealFragmentMembers(com.zalrenix.android.ui.reading.reveal.RevealFragment instance) {
               com.zalrenix.android.ui.reading.reveal.RevealFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.reveal.RevealFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.reveal.RevealFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.reading.overview.ResultFragment injectResultFragmentMembers(com.zalrenix.android.ui.reading.overview.ResultFragment instance) {
               com.zalrenix.android.ui.reading.result.ResultFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.result.ResultFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.result.ResultSummaryFragment injectResultSummaryFragmentMembers(com.zalrenix.android.ui.reading.result.ResultSummaryFragment instance) {
               com.zalrenix.android.ui.reading.result.ResultSummaryFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.result.ResultSummaryFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.about.AboutFragment injectAboutFragmentMembers(com.zalrenix.android.ui.home.about.AboutFragment instance) {
               com.zalrenix.android.ui.home.about.AboutFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.about.AboutFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.language.LanguageFragment injectLanguageFragmentMembers(com.zalrenix.android.ui.home.language.LanguageFragment instance) {
               com.zalrenix.android.ui.home.language.LanguageFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.language.LanguageFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.feedback.FeedbackFragment injectFeedbackFragmentMembers(com.zalrenix.android.ui.home.feedback.FeedbackFragment instance) {
               com.zalrenix.android.ui.home.feedback.FeedbackFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.feedback.FeedbackFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.ReadingListHostFragment injectReadingListHostFragmentMembers(com.zalrenix.android.ui.home.readingList.ReadingListHostFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListHostFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListHostFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.reveal.RevealDetailFragment injectRevealDetailFragmentMembers(com.zalrenix.android.ui.reading.reveal.RevealDetailFragment instance) {
               com.zalrenix.android.ui.reading.reveal.RevealDetailFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.reveal.RevealDetailFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.spreads.SpreadsFragment injectSpreadsFragmentMembers(com.zalrenix.android.ui.home.spreads.SpreadsFragment instance) {
               com.zalrenix.android.ui.home.spreads.SpreadsFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.spreads.SpreadsFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.spreads.SpreadsFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.dailyCard.DailyCardFragment injectDailyCardFragmentMembers(com.zalrenix.android.ui.home.dailyCard.DailyCardFragment instance) {
               com.zalrenix.android.ui.home.dailyCard.DailyCardFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.dailyCard.DailyCardFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.dailyCard.DailyCardFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.home.featured.FeaturedFragment injectFeaturedFragmentMembers(com.zalrenix.android.ui.home.featured.FeaturedFragment instance) {
               com.zalrenix.android.ui.home.featured.FeaturedFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.featured.FeaturedFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.featured.FeaturedFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.updates.UpdatesFragment injectUpdatesFragmentMembers(com.zalrenix.android.ui.home.updates.UpdatesFragment instance) {
               com.zalrenix.android.ui.home.updates.UpdatesFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.updates.UpdatesFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.updates.UpdatesFragment_MembersInjector.setConnectivityLiveData(instance, provideConnectivityLiveData());
               return instance;
            }

            private com.zalrenix.android.ui.home.premium.PremiumFragment injectPremiumFragmentMembers(com.zalrenix.android.ui.home.premium.PremiumFragment instance) {
               com.zalrenix.android.ui.home.premium.PremiumFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.premium.PremiumFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.premium.PremiumFragment_MembersInjector.setBillingClientLifecycle(instance, provideBillingClientLifecycle());
               return instance;
            }

            /**
             * A one-element set; the factory is rebuilt on every call.
             */
            private Set<ViewModelProvider.Factory> provideFragmentViewModelFactories() {
               return ImmutableSet.of(provideFragmentViewModelFactory());
            }

            /**
             * Uses the InterpretationFragment setters, as do the Advice and Summary tabs and
             * InterpretationFragment itself.
             */
            private com.zalrenix.android.ui.reading.interpretation.tabs.MeaningTabFragment injectMeaningTabFragmentMembers(com.zalrenix.android.ui.reading.interpretation.tabs.MeaningTabFragment instance) {
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.alarm.list.AlarmListFragment injectAlarmListFragmentMembers(com.zalrenix.android.ui.home.alarm.list.AlarmListFragment instance) {
               com.zalrenix.android.ui.home.alarm.list.AlarmListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.alarm.list.AlarmListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.recent.RecentReadingsFragment injectRecentReadingsFragmentMembers(com.zalrenix.android.ui.home.readingList.recent.RecentReadingsFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.interpretation.tabs.AdviceTabFragment injectAdviceTabFragmentMembers(com.zalrenix.android.ui.reading.interpretation.tabs.AdviceTabFragment instance) {
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private ViewModelProvider.Factory provideFragmentViewModelFactory() {
               // Built from the fragment this component holds, with an empty map; a new factory is
               // created on every call.
               return c.n.a.f_2.a(fragment, dagger.a.b.c.e.c_2.a(appModule), ImmutableMap.of());
            }

            private com.zalrenix.android.ui.home.decks.AllDecksFragment injectAllDecksFragmentMembers(com.zalrenix.android.ui.home.decks.AllDecksFragment instance) {
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.all.AllReadingsFragment injectAllReadingsFragmentMembers(com.zalrenix.android.ui.home.readingList.all.AllReadingsFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.cards.CardListFragment injectCardListFragmentMembers(com.zalrenix.android.ui.reading.cards.CardListFragment instance) {
               com.zalrenix.android.ui.reading.cards.CardListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.cards.CardListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.interpretation.InterpretationFragment injectInterpretationFragmentMembers(com.zalrenix.android.ui.reading.interpretation.InterpretationFragment instance) {
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.decks.DeckListFragment injectDeckListFragmentMembers(com.zalrenix.android.ui.home.decks.DeckListFragment instance) {
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.decks.DeckListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.readingList.ReadingListFragment injectReadingListFragmentMembers(com.zalrenix.android.ui.home.readingList.ReadingListFragment instance) {
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.readingList.ReadingListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.spread.SpreadFragment injectSpreadFragmentMembers(com.zalrenix.android.ui.reading.spread.SpreadFragment instance) {
               com.zalrenix.android.ui.reading.spread.SpreadFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.spread.SpreadFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.reading.spread.SpreadFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.cardDetail.meaning.CardMeaningFragment injectCardMeaningFragmentMembers(com.zalrenix.android.ui.reading.cardDetail.meaning.CardMeaningFragment instance) {
               com.zalrenix.android.ui.reading.cardDetail.meaning.CardMeaningFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.cardDetail.meaning.CardMeaningFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            /**
             * Uses the CardListFragment setters, so it receives the same two values as
             * CardListFragment.
             */
            private com.zalrenix.android.ui.reading.cards.CardGridFragment injectCardGridFragmentMembers(com.zalrenix.android.ui.reading.cards.CardGridFragment instance) {
               com.zalrenix.android.ui.reading.cards.CardListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.cards.CardListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.shop.ShopFragment injectShopFragmentMembers(com.zalrenix.android.ui.home.shop.ShopFragment instance) {
               com.zalrenix.android.ui.home.shop.ShopFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.shop.ShopFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.shop.ShopFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               return instance;
            }

            private com.zalrenix.android.ui.home.catalog.CatalogFragment injectCatalogFragmentMembers(com.zalrenix.android.ui.home.catalog.CatalogFragment instance) {
               com.zalrenix.android.ui.home.catalog.CatalogFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.catalog.CatalogFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.catalog.CatalogFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               return instance;
            }

            private com.zalrenix.android.ui.home.apps.SettingsFragment injectSettingsFragmentMembers(com.zalrenix.android.ui.home.apps.SettingsFragment instance) {
               com.zalrenix.android.ui.home.settings.SettingsFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.settings.SettingsFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.interpretation.InterpretationDetailFragment injectInterpretationDetailFragmentMembers(com.zalrenix.android.ui.reading.interpretation.InterpretationDetailFragment instance) {
               com.zalrenix.android.ui.reading.interpretation.InterpretationDetailFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.interpretation.InterpretationDetailFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.draw.DrawFragment injectDrawFragmentMembers(com.zalrenix.android.ui.reading.draw.DrawFragment instance) {
               com.zalrenix.android.ui.reading.draw.DrawFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.draw.DrawFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.reading.draw.DrawFragment_MembersInjector.setSoundPlayer(instance, provideSoundPlayer());
               return instance;
            }

            private com.zalrenix.android.ui.home.alarm.edit.AlarmEditFragment injectAlarmEditFragmentMembers(com.zalrenix.android.ui.home.alarm.edit.AlarmEditFragment instance) {
               com.zalrenix.android.ui.home.alarm.edit.AlarmEditFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.home.alarm.edit.AlarmEditFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.reading.interpretation.tabs.SummaryTabFragment injectSummaryTabFragmentMembers(com.zalrenix.android.ui.reading.interpretation.tabs.SummaryTabFragment instance) {
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               com.zalrenix.android.ui.reading.interpretation.InterpretationFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               return instance;
            }

            private com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment injectCustomSpreadListFragmentMembers(com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment instance) {
               com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.customSpread.CustomSpreadEditorFragment injectCustomSpreadEditorFragmentMembers(com.zalrenix.android.ui.home.customSpread.CustomSpreadEditorFragment instance) {
               com.zalrenix.android.ui.home.customSpread.CustomSpreadEditorFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.CustomSpreadEditorFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            private com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment injectCustomSpreadPickerFragmentMembers(com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment instance) {
               com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment_MembersInjector.setDownloadDeckManager(instance, provideDownloadDeckManager());
               com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment_MembersInjector.setPreferenceStore(instance, providePreferenceStore());
               com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment_MembersInjector.setDeviceInfo(instance, provideDeviceInfo());
               return instance;
            }

            @Override
            public void injectReadingListFragment(com.zalrenix.android.ui.home.readingList.ReadingListFragment arg0) {
               injectReadingListFragmentMembers(arg0);
            }

            @Override
            public void injectProfileFragment(com.zalrenix.android.ui.home.profile.ProfileFragment arg0) {
               injectProfileFragmentMembers(arg0);
            }

            @Override
            public void injectLibraryFragment(com.zalrenix.android.ui.home.library.LibraryFragment arg0) {
               injectLibraryFragmentMembers(arg0);
            }

            @Override
            public void injectMeaningTabFragment(com.zalrenix.android.ui.reading.interpretation.tabs.MeaningTabFragment arg0) {
               injectMeaningTabFragmentMembers(arg0);
            }

            @Override
            public void injectRecentReadingsFragment(com.zalrenix.android.ui.home.readingList.recent.RecentReadingsFragment arg0) {
               injectRecentReadingsFragmentMembers(arg0);
            }

            @Override
            public void injectRevealDetailFragment(com.zalrenix.android.ui.reading.reveal.RevealDetailFragment arg0) {
               injectRevealDetailFragmentMembers(arg0);
            }

            @Override
            public void injectHistoryDetailFragment(com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment arg0) {
               injectHistoryDetailFragmentMembers(arg0);
            }

            @Override
            public void injectCardDetailFragment(com.zalrenix.android.ui.reading.cardDetail.CardDetailFragment arg0) {
               injectCardDetailFragmentMembers(arg0);
            }

            @Override
            public void injectCustomSpreadEditorFragment(com.zalrenix.android.ui.home.customSpread.CustomSpreadEditorFragment arg0) {
               injectCustomSpreadEditorFragmentMembers(arg0);
            }

            @Override
            public void injectDailyCardFragment(com.zalrenix.android.ui.home.dailyCard.DailyCardFragment arg0) {
               injectDailyCardFragmentMembers(arg0);
            }

            @Override
            public void injectSpreadsFragment(com.zalrenix.android.ui.home.spreads.SpreadsFragment arg0) {
               injectSpreadsFragmentMembers(arg0);
            }

            @Override
            public void injectDeckInfoFragment(com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment arg0) {
               injectDeckInfoFragmentMembers(arg0);
            }

            @Override
            public void injectCustomSpreadPickerFragment(com.zalrenix.android.ui.home.customSpread.CustomSpreadPickerFragment arg0) {
               injectCustomSpreadPickerFragmentMembers(arg0);
            }

            @Override
            public void injectCardMeaningFragment(com.zalrenix.android.ui.reading.cardDetail.meaning.CardMeaningFragment arg0) {
               injectCardMeaningFragmentMembers(arg0);
            }

            @Override
            public void injectCardListFragment(com.zalrenix.android.ui.reading.cards.CardListFragment arg0) {
               injectCardListFragmentMembers(arg0);
            }

            @Override
            public void injectGetCardFragment(com.zalrenix.android.ui.reading.getCard.GetCardFragment arg0) {
               injectGetCardFragmentMembers(arg0);
            }

            @Override
            public void injectNoteEditorFragment(com.zalrenix.android.ui.reading.notes.NoteEditorFragment arg0) {
               injectNoteEditorFragmentMembers(arg0);
            }

            @Override
            public void injectInterpretationFragment(com.zalrenix.android.ui.reading.interpretation.InterpretationFragment arg0) {
               injectInterpretationFragmentMembers(arg0);
            }

            @Override
            public void injectAllDecksFragment(com.zalrenix.android.ui.home.decks.AllDecksFragment arg0) {
               injectAllDecksFragmentMembers(arg0);
            }

            @Override
            public void injectCardGridFragment(com.zalrenix.android.ui.reading.cards.CardGridFragment arg0) {
               injectCardGridFragmentMembers(arg0);
            }

            @Override
            public void injectDeckPreviewFragment(com.zalrenix.android.ui.home.decks.DeckPreviewFragment arg0) {
               injectDeckPreviewFragmentMembers(arg0);
            }

            @Override
            public void injectRevealFragment(com.zalrenix.android.ui.reading.reveal.RevealFragment arg0) {
               injectRevealFragmentMembers(arg0);
            }

            @Override
            public void injectDrawFragment(com.zalrenix.android.ui.reading.draw.DrawFragment arg0) {
               injectDrawFragmentMembers(arg0);
            }

            @Override
            public void injectResultSummaryFragment(com.zalrenix.android.ui.reading.result.ResultSummaryFragment arg0) {
               injectResultSummaryFragmentMembers(arg0);
            }

            @Override
            public void injectCollectionFragment(com.zalrenix.android.ui.home.collection.CollectionFragment arg0) {
               injectCollectionFragmentMembers(arg0);
            }

            /**
             * The calls qualified with ActivityCImpl.this reach the enclosing activity component.
             * The result combines the activity's default factories with this fragment's own, plus
             * a fresh ViewModelCBuilder, so any handle set later belongs only to this call.
             */
            @Override
            public dagger.a.b.c.c.a.d_2 a() {
               return dagger.a.b.c.c.b_2.a(dagger.a.b.c.e.c_2.a(appModule), ActivityCImpl.this.i(), new ViewModelCBuilder(),
                     ActivityCImpl.this.provideDefaultViewModelFactories(), provideFragmentViewModelFactories());
            }

            @Override
            public void injectDeckListFragment(com.zalrenix.android.ui.home.decks.DeckListFragment arg0) {
               injectDeckListFragmentMembers(arg0);
            }

            @Override
            public void injectCustomSpreadListFragment(com.zalrenix.android.ui.home.customSpread.CustomSpreadListFragment arg0) {
               injectCustomSpreadListFragmentMembers(arg0);
            }

            @Override
            public void injectAboutFragment(com.zalrenix.android.ui.home.about.AboutFragment arg0) {
               injectAboutFragmentMembers(arg0);
            }

            @Override
            public void injectFavoriteReadingsFragment(com.zalrenix.android.ui.home.readingList.favorite.FavoriteReadingsFragment arg0) {
               injectFavoriteReadingsFragmentMembers(arg0);
            }

            @Override
            public void injectShuffleFragment(com.zalrenix.android.ui.reading.shuffle.ShuffleFragment arg0) {
               injectShuffleFragmentMembers(arg0);
            }

            @Override
            public void injectAlarmListFragment(com.zalrenix.android.ui.home.alarm.list.AlarmListFragment arg0) {
               injectAlarmListFragmentMembers(arg0);
            }

            @Override
            public void injectAllReadingsFragment(com.zalrenix.android.ui.home.readingList.all.AllReadingsFragment arg0) {
               injectAllReadingsFragmentMembers(arg0);
            }

            @Override
            public void injectResultFragment(com.zalrenix.android.ui.reading.overview.ResultFragment arg0) {
               injectResultFragmentMembers(arg0);
            }

            @Override
            public void injectReadingListHostFragment(com.zalrenix.android.ui.home.readingList.ReadingListHostFragment arg0) {
               injectReadingListHostFragmentMembers(arg0);
            }

            @Override
            public void injectUpdatesFragment(com.zalrenix.android.ui.home.updates.UpdatesFragment arg0) {
               injectUpdatesFragmentMembers(arg0);
            }

            @Override
            public void injectMyDecksFragment(MyDecksFragment arg0) {
               injectMyDecksFragmentMembers(arg0);
            }

            @Override
            public void injectLearnFragment(com.zalrenix.android.ui.home.learn.LearnFragment arg0) {
               injectLearnFragmentMembers(arg0);
            }

            @Override
            public void injectAlarmEditFragment(com.zalrenix.android.ui.home.alarm.edit.AlarmEditFragment arg0) {
               injectAlarmEditFragmentMembers(arg0);
            }

            @Override
            public void injectSettingsFragment(com.zalrenix.android.ui.home.apps.SettingsFragment arg0) {
               injectSettingsFragmentMembers(arg0);
            }

            @Override
            public void injectNotesFragment(com.zalrenix.android.ui.reading.cards.NotesFragment arg0) {
               injectNotesFragmentMembers(arg0);
            }

            @Override
            public void injectSpreadFragment(com.zalrenix.android.ui.reading.spread.SpreadFragment arg0) {
               injectSpreadFragmentMembers(arg0);
            }

            @Override
            public void injectPremiumFragment(com.zalrenix.android.ui.home.premium.PremiumFragment arg0) {
               injectPremiumFragmentMembers(arg0);
            }

            @Override
            public void injectHomeFragment(HomeFragment arg0) {
               injectHomeFragmentMembers(arg0);
            }

            @Override
            public void injectFeaturedFragment(com.zalrenix.android.ui.home.featured.FeaturedFragment arg0) {
               injectFeaturedFragmentMembers(arg0);
            }

            @Override
            public void injectSummaryTabFragment(com.zalrenix.android.ui.reading.interpretation.tabs.SummaryTabFragment arg0) {
               injectSummaryTabFragmentMembers(arg0);
            }

            @Override
            public void injectFeedbackFragment(com.zalrenix.android.ui.home.feedback.FeedbackFragment arg0) {
               injectFeedbackFragmentMembers(arg0);
            }

            @Override
            public void injectQuestionFragment(com.zalrenix.android.ui.reading.question.QuestionFragment arg0) {
               injectQuestionFragmentMembers(arg0);
            }

            @Override
            public void injectInterpretationDetailFragment(com.zalrenix.android.ui.reading.interpretation.InterpretationDetailFragment arg0) {
               injectInterpretationDetailFragmentMembers(arg0);
            }

            @Override
            public void injectCatalogFragment(com.zalrenix.android.ui.home.catalog.CatalogFragment arg0) {
               injectCatalogFragmentMembers(arg0);
            }

            @Override
            public void injectLanguageFragment(com.zalrenix.android.ui.home.language.LanguageFragment arg0) {
               injectLanguageFragmentMembers(arg0);
            }

            @Override
            public void injectShareFragment(com.zalrenix.android.ui.reading.share.ShareFragment arg0) {
               injectShareFragmentMembers(arg0);
            }

            @Override
            public void injectAdviceTabFragment(com.zalrenix.android.ui.reading.interpretation.tabs.AdviceTabFragment arg0) {
               injectAdviceTabFragmentMembers(arg0);
            }

            @Override
            public void injectShopFragment(com.zalrenix.android.ui.home.shop.ShopFragment arg0) {
               injectShopFragmentMembers(arg0);
            }

            /**
             * The fragment is never null here, because FragmentCBuilder.build() rejects a missing
             * one.
             */
            private FragmentCImpl(Fragment fragmentParam) {
               this.fragment = fragmentParam;
            }

            /**
             * There are no members to set; this call does nothing.
             */
            @Override
            public void injectHomePagerFragment(HomePagerFragment arg0) {
            }

            /**
             * There are no members to set; this call does nothing.
             */
            @Override
            public void injectScopedFragment(ScopedFragment arg0) {
            }
         }

         /**
          * The fragment is required. a() throws NullPointerException on null, and build() without
          * a prior a() throws IllegalStateException.
          */
         private final class FragmentCBuilder implements FragmentSubcomponent.FragmentSubcomponentBuilder {
            private Fragment fragment;

            @Override
            public FragmentSubcomponent build() {
               Preconditions.checkBuilderRequirement(fragment, Fragment.class);
               return new FragmentCImpl(fragment);
            }

            @Override
            public FragmentCBuilder a(Fragment arg0) {
               fragment = Preconditions.checkNotNull(arg0);
               return this;
            }
         }
      }

      /**
       * The activity is required. a() throws NullPointerException on null, and build() without a
       * prior a() throws IllegalStateException.
       */
      private final class ActivityCBuilder implements ActivitySubcomponent.ActivitySubcomponentBuilder {
         private Activity activity;

         @Override
         public ActivityCBuilder a(Activity arg0) {
            activity = Preconditions.checkNotNull(arg0);
            return this;
         }

         @Override
         public ActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(activity);
         }
      }
   }

   /**
    * Takes no inputs, so build() always succeeds and each call makes a new subcomponent.
    */
   private final class MainSubcomponentBuilder implements MainSubcomponent.MainSubcomponentBuilder {
      @Override
      public MainSubcomponent build() {
         return new MainSubcomponentImpl();
      }
   }

   /**
    * The constructor is private; obtain an instance through builder().
    */
   public static final class Builder {
      private dagger.a.b.c.e.b_2 appModule;

      private DatabaseModule localModule;

      private HomeModule dataModule;

      private Builder() {
      }

      /**
       * A null argument throws NullPointerException here rather than waiting for build().
       */
      public Builder appModule(dagger.a.b.c.e.b_2 appModule) {
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
      }

      public ZalrenixAppComponent build() {
        // Throws IllegalStateException if appModule was never set.
        Preconditions.checkBuilderRequirement(appModule, dagger.a.b.c.e.b_2.class);
        // This builder has no setter for localModule or dataModule, so both checks always pass and
        // build() always creates fresh default modules.
        if (localModule == null) {
          this.localModule = new DatabaseModule();
        }
        if (dataModule == null) {
          this.dataModule = new HomeModule();
        }
        // Each build() creates a separate component with its own cached fields. Nothing memoized
        // in one component is visible to another.
        return new AppComponentImpl(appModule, localModule, dataModule);
      }
   }
}
