/*
 * Empty view-with-fragment component that takes everything from ViewWithFragmentC.
 */
package com.v2.talsatec;

public final class ViewWithFragmentComponentImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
}
