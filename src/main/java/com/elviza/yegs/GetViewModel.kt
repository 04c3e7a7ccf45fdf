package com.elviza.yegs

import androidx.lifecycle.ViewModel

// No-op default initializer applied to a view model.
object GetViewModel: (ViewModel) -> Unit{
    /**
     * The argument is ignored; invoking this has no effect on the given view model.
     */
    override fun invoke(viewModel: ViewModel) {
        return
    }
}
