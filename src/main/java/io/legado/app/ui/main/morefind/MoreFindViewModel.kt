package io.legado.app.ui.main.morefind

import androidx.lifecycle.ViewModel

/** The MoreFind screen's view model. */
class MoreFindViewModel : ViewModel()
