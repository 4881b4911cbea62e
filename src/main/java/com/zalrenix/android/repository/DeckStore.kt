/*
 * Exposes the history list, whose items are Subscription entities, and a loading flag as LiveData
 * for observers, with refresh, note saving or appending, and history deletion addressed by a
 * String id.
 */
package com.zalrenix.android.repository

import androidx.lifecycle.LiveData
import com.zalrenix.base.entity.Subscription

/**
 * History リストへアクセスするためのインターフェース。
 */
interface DeckStore {
    /** History の List */
    val historyList: LiveData<List<Subscription>>

    /** 更新＆読み込み中フラグ */
    val isLoading: LiveData<Boolean>

    /** Repositoryの更新命令 */
    fun refresh()

    /** ノートを保存する。 */
    fun saveNote(id: String, summary: String, time: String)

    /** ノートを追記する。 */
    fun addNote(id: String, summary: String, time: String)

    /** 履歴を削除する。 */
    fun deleteHistory(id: String)

    companion object
}
