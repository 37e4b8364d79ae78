/*
 * Hilt entry point in the singleton component that hands out a UrlIntentRoute to code that Hilt
 * does not inject.
 */
package app.onelink

import app.screen.UrlIntentRoute

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NavigatorProvider {
    fun trostClientDetailNavigator(): UrlIntentRoute
}
