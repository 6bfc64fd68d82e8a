/*
 * Backs the rating screen by reading the survey URL from AppRepository and recording in
 * ProfileRepository that the rating was sent.
 */
package weight.watcher.fitnesslose.ui.rating

import androidx.lifecycle.ViewModel
import app.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.profile.ProfileRepository

@HiltViewModel
class AppRatingViewModel @Inject constructor(
  private val appRepository: AppRepository,
  private val profileRepository: ProfileRepository
) : ViewModel() {

  /**
   * Fetched again from appRepository on every read.
   */
  val surveyUrl: String
    get() = appRepository.fetchSurveyUrl()

  fun setRatingSent() {
    profileRepository.updateRatingSent(flag = true)
  }
}
