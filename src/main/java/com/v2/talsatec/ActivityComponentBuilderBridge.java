/*
 * Extends Hilt's activity component builder contract and adds no members of its own.
 */
package com.v2.talsatec;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityComponentBuilderBridge extends ActivityComponentBuilder
{
}
