/*
 * Empty view-scoped component that takes everything from ViewC.
 */
package com.v2.talsatec;

public final class ViewComponentImpl extends MyApplication_HiltComponents.ViewC {
}
