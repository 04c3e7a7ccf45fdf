/*
 * Invokes the GetViewModel and GetSelfViewModel singletons as Kotlin Function1 on an empty
 * anonymous ViewModel and checks that each returns Unit.INSTANCE.
 */
package com.elviza.yegs;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewModelTest {

    @Test
    public void initializersRunAsNoOps() {
        ViewModel viewModel = new ViewModel() {
        };
        List<Function1<ViewModel, Unit>> initializers = List.of(GetViewModel.INSTANCE, GetSelfViewModel.INSTANCE);
        for (Function1<ViewModel, Unit> initializer : initializers) {
            assertEquals(Unit.INSTANCE, initializer.invoke(viewModel));
        }
    }
}
