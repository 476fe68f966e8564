package app.navigation

import androidx.compose.runtime.staticCompositionLocalOf

val LocalRouteNavigator = staticCompositionLocalOf<RouteNavigator> { error("No RouteNavigator provided") }

val LocalRouteMapper = staticCompositionLocalOf { RouteMapper.shared }
