package app.leaderboard

sealed class LeaderboardItem {
    /**
     * position is zero-based; the badge shows position + 1.
     */
    class WinnerItem(val winner: Winner, val position: Int, val localeRepository: LocaleRepository) : LeaderboardItem()
}
