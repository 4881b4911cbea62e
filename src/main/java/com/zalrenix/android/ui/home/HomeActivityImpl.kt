/*
 * Home activity marked as a Hilt Android entry point for dependency injection.
 */
package com.zalrenix.android.ui.home

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivityImpl : Hilt_HomeActivityImpl()
