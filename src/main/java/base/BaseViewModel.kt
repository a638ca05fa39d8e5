package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the screens' view models; the activity scope shares one instance between a host
 * activity and its fragments.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
