/*
 * Declares the abstract Hilt component classes for this app, one per Android scope. The builder
 * entry points each class implements encode the hierarchy. The singleton component builds
 * activity-retained and service components, and the activity-retained component builds activity
 * components. The activity component builds fragment and view components, and the fragment
 * component builds view-with-fragment components.
 */
package com.v2.talsatec;

import com.v2.talsatec.utils.ServiceModuleDependencies;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the application's graph. Each one is a GeneratedComponent, so Hilt's
 * EntryPoints accept it, and implements the entry points that Hilt and the app look up on it; the
 * *ComponentImpl classes fill them in.
 */
public final class MyApplication_HiltComponents {
  /**
   * A namespace only; it is never instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Implements ServiceModuleDependencies, so that interface's accessors can be obtained from the
   * singleton component.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      ServiceModuleDependencies,
      SingletonComponent,
      GeneratedComponent {
    /**
     * Called once, by Hilt_MyApplication.hiltInternalInject.
     */
    public abstract void injectMyApplication(MyApplication myApplication);
  }

  /**
   * Lives across configuration changes, so a recreated activity gets its activity component from
   * the same retained parent.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * ActivityEntryPoint is what DefaultViewModelFactories.getActivityFactory reads in
   * Hilt_MainActivity.getDefaultViewModelProviderFactory.
   */
  public abstract static class ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    /**
     * Called once, by Hilt_MainActivity.inject.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);
  }

  /**
   * FragmentEntryPoint serves the fragment-level view-model factory, as ActivityEntryPoint does
   * for activities.
   */
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
  }

  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
  }

  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * Exposes the map of Hilt view-model factories that HiltViewModelFactory uses to create each
   * view model.
   */
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }
}
