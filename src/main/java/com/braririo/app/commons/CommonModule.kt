/*
 * Supplies app-wide values to Hilt's singleton graph: the default locale, a key read from app
 * resources, build flavor names and version numbers from BuildConfig. Each provider but the
 * package-name one carries a @Named qualifier so several String bindings can coexist; the
 * package-name provider binds plain unqualified String.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.app.BuildConfig
import com.braririo.app.R
import com.braririo.kosmo.string
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {


    @Named("locale")
    @Provides
    fun providesLocale(): String{
        // Unscoped, so the locale is read again at each injection, giving a value such as "en_US".
        return Locale.getDefault().toString()
    }

    @Named("sentryKey")
    @Provides
    fun providesSentryKey(@ApplicationContext context: Context): String {
        return context.string(R.string.key_sentry)
    }

    @Named("environment")
    @Provides
    fun providesEnvironment(): String {
        return BuildConfig.FLAVOR_environment
    }


    @Named("mobileServices")
    @Provides
    fun providesMobileServices(): String {
        return BuildConfig.FLAVOR_mobileServices
    }

    @Provides
    fun providesPackageName(): String {
        // A fixed literal, not read from the running app.
        return "com.example.citytravel"
    }


    @Named("versionCode")
    @Provides
    fun providesVersionCode(): Int {
        return BuildConfig.VERSION_CODE
    }

    @Named("versionName")
    @Provides
    fun providesVersionName(): String {
        return BuildConfig.VERSION_NAME
    }

}
