package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Marker interface that adds no methods to ActivityRetainedComponentBuilder.
 */
public interface ActivityRetainedComponentBuilderBridge extends ActivityRetainedComponentBuilder
{
}
