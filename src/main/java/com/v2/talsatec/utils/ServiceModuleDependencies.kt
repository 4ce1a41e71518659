/*
 * Read through EntryPointAccessors.fromApplication, as ConnectTest does to set the selected server
 * before starting the service without an activity.
 */
package com.v2.talsatec.utils

import com.v2.talsatec.repository.ServerRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * TalsaTecService's way into the singleton graph: it is not an injected service, so it asks the
 * application's component for the shared ServerRepository.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ServiceModuleDependencies {
    fun serverRepository(): ServerRepository
}
