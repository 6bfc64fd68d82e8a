package sdk

import android.app.Application
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/**
 * Starts the SDKs that others reach through their static instances: Firebase, from the options
 * in the app's resources, and Branch.
 */
object SdkInitializer {
    fun init(app: Application) {
        FirebaseApp.initializeApp(app)
        Branch.getAutoInstance(app)
    }
}
