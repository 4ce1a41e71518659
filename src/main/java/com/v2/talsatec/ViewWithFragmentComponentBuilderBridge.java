package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Marker interface that adds no methods to ViewWithFragmentComponentBuilder.
 */
public interface ViewWithFragmentComponentBuilderBridge extends ViewWithFragmentComponentBuilder
{
}
