/*
 * ViewModel-scoped component base exposing the entry point HiltViewModelFactory uses to obtain
 * view-model factories.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelFactoryBase implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
