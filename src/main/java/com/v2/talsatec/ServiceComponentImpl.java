/*
 * Service-level component that adds no members to its ServiceC base.
 */
package com.v2.talsatec;

public final class ServiceComponentImpl extends MyApplication_HiltComponents.ServiceC {
}
