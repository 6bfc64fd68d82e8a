package app

import android.content.Context
import weight.watcher.fitnesslose.R

/**
 * Links the app hands out, read from the settings in resources.
 */
class AppRepository(private val context: Context) {

    fun getAppShareUrl(): String = context.getString(R.string.app_share_url)

    fun fetchSurveyUrl(): String = context.getString(R.string.survey_url)

    fun getSharingLink(): String = getAppShareUrl()
}
