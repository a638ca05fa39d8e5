package app.purchase

import android.app.Application
import base.BaseViewModel

/** The remove-ads screen's view model (the screen keeps no state of its own in it). */
class RemoveAdsViewModel(application: Application) : BaseViewModel(application)
