package alarm

import androidx.lifecycle.ViewModel

/**
 * View model of the home tab; the page keeps its state in the web view, so it holds none yet.
 */
class HomeClientViewModel : ViewModel()
