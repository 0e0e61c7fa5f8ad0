/*
 * Contract of three nullable getters: SeasonViewModel, ResourcesProvider and ImageLoader.
 */
package ru.valnovia.apps.viju

interface AppDependencies : AppComponentBase {
  fun getAppConfig(): SeasonViewModel?
  fun getResourcesProvider(): ResourcesProvider?
  fun getImageLoader(): ImageLoader?


  interface Marker

  interface Factory
}
