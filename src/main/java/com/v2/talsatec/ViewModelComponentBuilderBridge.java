package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Marker interface that adds no methods to ViewModelComponentBuilder.
 */
public interface ViewModelComponentBuilderBridge extends ViewModelComponentBuilder
{
}
