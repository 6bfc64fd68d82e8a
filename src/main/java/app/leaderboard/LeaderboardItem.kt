package app.leaderboard

import android.view.View

import app.locale.LocaleRepository

import weight.watcher.backend.dto.TrainingLeaderboardDto

import kotlin.random.Random

sealed class LeaderboardItem {

    data class UserItem(
        val user: TrainingLeaderboardDto,
        val pos: Int,
        val maxDays: Int,
        val localeRepository: LocaleRepository
    ) : LeaderboardItem()

    /**
     * position is zero-based; the badge shows position + 1.
     */
    class WinnerItem(val winner: TrainingLeaderboardDto, val position: Int, val localeRepository: LocaleRepository) : LeaderboardItem()

    /**
     * ViewItem and LoadingItem are plain classes, so equality is identity. UserItem compares all
     * fields, including localeRepository.
     */
    class ViewItem : LeaderboardItem() {
        lateinit var view: View
    }

    class LoadingItem(val itemId: Long = Random.nextLong()) : LeaderboardItem()
}
