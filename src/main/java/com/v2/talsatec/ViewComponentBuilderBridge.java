package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Marker interface that adds no methods to ViewComponentBuilder.
 */
public interface ViewComponentBuilderBridge extends ViewComponentBuilder
{
}
