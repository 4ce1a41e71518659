/*
 * Builds the app-wide Hilt object graph in the singleton component, so each @Singleton provider
 * runs once per process and its result is shared. Storage runs from the application context into
 * private shared preferences and a Room database, whose DAO feeds ServerRepository. That
 * repository, TalsaTec and the context build VpnConnectionViewModel, which ModeViewModel in turn
 * receives. A separate chain goes from the Gson converter to Retrofit, then LocationService and
 * LocationRepository; Hilt orders all this by parameter types.
 */
package com.v2.talsatec.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import coil.ImageLoader

import com.v2.talsatec.dao.ServerDao
import com.v2.talsatec.database.ServerDatabase
import com.v2.talsatec.repository.LocationRepository
import com.v2.talsatec.repository.ServerRepository
import com.v2.talsatec.service.LocationService
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.LogPreferencesHelper
import com.v2.talsatec.utils.RulesJsonGenerator

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.talsatec.android.talsatec.TalsaTec

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // Binds the Application to the plain Context type, for consumers that ask for Context
        // without the @ApplicationContext qualifier.
        return application
    }

    @Provides
    @Singleton
    fun provideTalsaTec(): TalsaTec {
        return TalsaTec.getInstance()
    }

    @Provides
    @Singleton
    fun provideServerRepository(
        sharedPreferences: SharedPreferences,
        serverDao: ServerDao
    ): ServerRepository {
        return ServerRepository(sharedPreferences, serverDao)
    }

    @Provides
    @Singleton
    fun provideVpnConnectionViewModel(
        talsaTec: TalsaTec,
        serverRepository: ServerRepository,
        @ApplicationContext context: Context
    ): VpnConnectionViewModel {
        // Scoped as a singleton here, so every injection point, including provideModeViewModel
        // below, gets the same VpnConnectionViewModel instance.
        return VpnConnectionViewModel(talsaTec, serverRepository, context)
    }

    @Provides
    @Singleton
    fun provideSearchBarViewModel(): SearchBarViewModel {
        return SearchBarViewModel()
    }

    @Provides
    fun provideServerDao(database: ServerDatabase): ServerDao {
        return database.serverDao()
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Opened in private mode under a fixed name; ServerRepository and ModeViewModel get this
        // same instance, so keys written by one are visible to the other.
        return context.getSharedPreferences("TALSATEC_SHARED_PREF", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): ServerDatabase {
        // When the schema version changes with no migration supplied, Room drops and recreates the
        // tables, so stored servers are lost rather than the database failing to open.
        return Room.databaseBuilder(
            context,
            ServerDatabase::class.java,
            "app_database"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun provideLogPreferencesHelper(@ApplicationContext context: Context): LogPreferencesHelper {
        return LogPreferencesHelper(context)
    }

    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader {
        return ImageLoader.Builder(context).build()
    }

    @Provides
    fun provideRuleJsonGenerator(): RulesJsonGenerator {
        return RulesJsonGenerator()
    }

    @Provides
    @Singleton
    fun provideModeViewModel(
        rulesJsonGenerator: RulesJsonGenerator,
        @ApplicationContext context: Context,
        sharedPreferences: SharedPreferences,
        vpnConnectionViewModel: VpnConnectionViewModel
    ): ModeViewModel {
        return ModeViewModel(
            rulesJsonGenerator,
            context,
            sharedPreferences,
            vpnConnectionViewModel
        )
    }

    @Provides
    @Singleton
    fun provideLocationService(retrofit: Retrofit): LocationService {
        return retrofit.create(LocationService::class.java)
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        // Create and return the GsonConverterFactory directly
        return GsonConverterFactory.create()
    }

    /** The IP-location service's base URL comes from this setting; runs point it at this machine. */
    const val LOCATION_URL_PROPERTY = "talsatec.location.url"

    @Provides
    @Singleton
    fun provideRetrofit(gsonConverterFactory: GsonConverterFactory): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so any value set through
        // the property must end with one, as the default does.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(LOCATION_URL_PROPERTY, "https://ifconfig.co/"))
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideLocationRepository(locationService: LocationService): LocationRepository {
        return LocationRepository(locationService)
    }
}
