package io.legado.app.ui.main.explore

import androidx.lifecycle.ViewModel

/** The Find screen's view model. */
class ExploreViewModel : ViewModel()
