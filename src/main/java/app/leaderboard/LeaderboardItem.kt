package app.leaderboard

import android.view.View

import app.locale.LocaleRepository

import weight.watcher.backend.dto.TrainingLeaderboardDto

import xe.c_2

sealed class LeaderboardItem {

    data class User(
        val user: TrainingLeaderboardDto,
        val pos: Int,
        val maxDays: Int,
        val localeRepository: LocaleRepository
    ) : LeaderboardItem()

    data class Winner(
        val winner: TrainingLeaderboardDto,
        val pos: Int,
        val localeRepository: LocaleRepository
    ) : LeaderboardItem()

    /**
     * ViewItem and LoadingItem are plain classes, so equality is identity. User and Winner compare
     * all fields, including localeRepository.
     */
    class ViewItem : LeaderboardItem() {
        lateinit var view: View
    }

    class LoadingItem(val id: Long = c_2.a.d()) : LeaderboardItem()
}
