package com.v2.talsatec;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Marker interface that adds no methods to FragmentComponentBuilder.
 */
public interface FragmentComponentBuilderBridge extends FragmentComponentBuilder
{
}
