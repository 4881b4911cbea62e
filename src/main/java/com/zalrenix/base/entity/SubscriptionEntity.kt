/*
 * Room table that holds subscription purchase state as flat columns, with flags as Int defaulting
 * to 0 and millisecond times kept as String rather than as numbers.
 */
package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A primaryKey of 0 lets SQLite assign the row id on insert, and the JvmName getters expose the
 * is-prefixed flags as getIsLocalPurchase, getIsFreeTrial and so on, not as Kotlin's default isX
 * names.
 */
@Entity(tableName = "subscription")
data class SubscriptionEntity(@PrimaryKey(autoGenerate = true)
                              var primaryKey: Int = 0,
                              var subAlreadyOwned: Int = 0,
                              @get:JvmName("getIsLocalPurchase")
                              var isLocalPurchase: Int = 0,
                              var sku: String = "",
                              var purchaseToken: String = "",
                              @get:JvmName("getIsEntitlementActive")
                              var isEntitlementActive: Int = 0,
                              var willRenew: Int = 0,
                              var activeUntilMillisec: String = "",
                              @get:JvmName("getIsFreeTrial")
                              var isFreeTrial: Int = 0,
                              @get:JvmName("getIsGracePeriod")
                              var isGracePeriod: Int = 0,
                              @get:JvmName("getIsAccountHold")
                              var isAccountHold: Int = 0,
                              var startTimeMillis: String = "")
