package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Marker interface that adds no methods to ServiceComponentBuilder.
 */
public interface ServiceComponentBuilderBridge extends ServiceComponentBuilder
{
}
