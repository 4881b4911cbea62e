/*
 * Declares the cloud operations the app relies on: deck documents and sale data, user sign-in and
 * session, subscription and purchase checks, user points, linked devices and per-deck spreads.
 * Reads that may wait on the network are suspend functions, some with nullable results, and a null
 * from loadLinkedDevices marks a failed load. Writes such as saveEntry or deleteDeck return Unit
 * and report nothing back. Spread updates arrive through the observeSpreadIds callback, and
 * purchase outcomes through requestPurchase's onSuccess or onError.
 */
package com.zalrenix.android.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.android.firebase.model.OnSaleDeck
import com.zalrenix.android.firebase.model.User
import com.zalrenix.android.firebase.model.UserPoint
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.entity.Deck

/**
 * Cloud (Firebase) へのアクセスを抽象化する Interface。
 */
interface CloudRepository {

    /** Deck ドキュメントの一覧を取得する。 */
    suspend fun loadDecks(): List<DeckFireStore>

    /** 現在のユーザを取得する */
    fun getUser(): User

    /** サインインフローを起動する */
    fun signIn(activity: Activity)

    /** 初期化する */
    fun initialize(context: Context)

    fun refresh()

    /**
     * The intent parameter is nullable, so implementations must accept a missing intent.
     */
    fun handleIntent(intent: Intent?)

    /** ログイン中か */
    fun isSignedIn(): Boolean

    /** 「サブスクリプションが有効か」をチェックする */
    suspend fun checkSubscription(): Boolean

    suspend fun sync()

    /** 指定 deck が購入済みか */
    fun isPurchased(deckId: Int): Boolean

    fun handleHomeNavigation(homeActivity: HomeActivity): Boolean

    /** ライセンス取得フロー */
    fun requestPurchase(activity: Activity, onSuccess: () -> Unit, onError: () -> Unit)

    /** プレミアム判定 */
    fun isPremium(): Boolean

    /** オンラインか */
    fun isNetworkAvailable(): Boolean

    /** 指定デッキの販売情報を取得する */
    suspend fun loadOnSaleDeck(deckId: Int): OnSaleDeck?

    /** 指定デッキが購入済みかを確認する */
    suspend fun isDeckOwned(deckId: String): Boolean

    /** デッキを保存する */
    fun saveEntry(deck: Deck)

    /** 指定デッキのドキュメントを削除する */
    fun deleteDeck(deckId: String)

    /** 指定デッキのスプレッドリストを更新する */
    fun updateSpreads(deckId: String, spreads: List<Int>)

    /** 指定デッキのスプレッド ID を購読する */
    fun observeSpreadIds(deckId: String, onUpdate: (List<Int>) -> Unit)

    /**
     * ユーザーポイントを取得する
     */
    suspend fun loadUserPoint(id: String): UserPoint?

    fun setPoints(id: Int, fee: Long)

    /**
     * リンクデバイス（連携されたデバイス群）を取得する。null は取得失敗。
     */
    suspend fun loadLinkedDevices(): List<LinkedDevice>?

    /** 指定 deckId に対するデバイス固有のスプレッド本文を保存する */
    fun saveSpread(deckId: String, deviceId: Int, spreads: String)

    /** deckId に対応するデッキ名を記録する。 */
    fun updateDeckName(deckId: String, deckName: String)

    /**
     * The empty companion lets extension members be declared on CloudRepository.Companion.
     */
    companion object
}
