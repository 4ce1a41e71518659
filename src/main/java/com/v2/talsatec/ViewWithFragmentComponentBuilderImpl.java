/*
 * Builder for the view component that has fragment access. view() stores a required non-null view,
 * and build() checks that it was set before creating the component.
 */
package com.v2.talsatec;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilderBridge {
    public View view;

    @Override
    public ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        // The stored view is not passed on; the component is created without it.
        return new ViewWithFragmentComponentImpl();
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
