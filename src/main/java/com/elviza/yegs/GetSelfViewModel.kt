package com.elviza.yegs

import androidx.lifecycle.ViewModel

// No-op default initializer applied to a view model.
object GetSelfViewModel: (ViewModel) -> Unit{
    /**
     * The argument is never read, so any view model passed in is left unchanged.
     */
    override fun invoke(viewModel: ViewModel) {
        return
    }
}
