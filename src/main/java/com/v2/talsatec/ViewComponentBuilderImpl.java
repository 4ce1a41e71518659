/*
 * Builder for the view-scoped component. view() stores a required non-null view, and build()
 * checks that it was set before creating the component.
 */
package com.v2.talsatec;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilderBridge {
    public View view;

    @Override
    public ViewComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        // The stored view is not passed on; the component is created without it.
        return new ViewComponentImpl();
    }

    @Override
    public ViewComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
