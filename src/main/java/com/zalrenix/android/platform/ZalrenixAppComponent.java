/*
 * Root singleton component holding the application context, the database module and the home
 * module. MainBindingModule and ServiceBindingModule place the retained and service scopes beneath
 * it.
 */
package com.zalrenix.android.platform;

import com.zalrenix.android.ui.home.HomeModule;

import dagger.Component;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Implementing ZalrenixApplicationInjector gives this component an inject method for
 * ZalrenixApplication.
 */
@Singleton
@Component(
        modules = {
                ApplicationContextModule.class,
                com.zalrenix.android.local.DatabaseModule.class,
                MainBindingModule.class,
                ServiceBindingModule.class,
                HomeModule.class
        }
)
public abstract class ZalrenixAppComponent implements ZalrenixApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent { }
