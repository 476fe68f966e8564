/*
 * Chooses the color scheme for the app theme inside a Compose restartable function and passes it,
 * with the shared text style and the caller's content, to ThemeHost.provide. With dynamic color on
 * and API 31 or later it builds the scheme from the device's system colors: on API 34 and up by
 * reading each android.R.color system role resource, on 31 to 33 from a tonal palette. Otherwise
 * it falls back to the two static schemes built here from TonalColors. The restart, defaults and
 * replace groups must stay paired, and the restart block re-invokes the function through
 * ThemeLambda.
 */
package app.theme;

import app.bridge.Composer;
import app.bridge.ScopeUpdateScope;
import content.ContentFunction;
import app.material.DynamicColors;
import app.material.PaletteTones;
import app.material.SchemeColors;
import app.material.SchemeFactory;
import app.material.ThemeHost;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeColorSchemes
{

    /**
     * Static dark scheme: the TonalColors 80 tones go in the slots that the dynamic calls below
     * use for primary (1st), secondary (6th) and tertiary (10th); every other color slot is 0L,
     * and the two trailing ints are passed as they stand.
     */
    public static final SchemeColors darkScheme = SchemeFactory.dark(
        TonalColors.purple80, 0L, 0L, 0L, 0L,
        TonalColors.purpleGrey80, 0L, 0L, 0L,
        TonalColors.pink80,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L,
        -546, 65535);

    /**
     * Light counterpart, with the 40 tones in the same three slots.
     */
    public static final SchemeColors lightScheme = SchemeFactory.light(
        TonalColors.purple40, 0L, 0L, 0L, 0L,
        TonalColors.purpleGrey40, 0L, 0L, 0L,
        TonalColors.pink40,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L,
        -546, 65535);


    /** defaults: bit 0 = darkTheme, bit 1 = dynamicColor not passed (system dark mode, dynamic color on). */
    public static final void ColorSchemeContent(boolean darkTheme, boolean dynamicColor, ContentFunction content, Composer composer, int changed, int defaults) {
        // Paired with endRestartGroup, which sits after the if/else so that it runs on both the
        // skip path and the full path.
        composer.startRestartGroup(-1068899790);
        // dirty starts from the caller's flags and gains bits per parameter: bits 1 to 3 for
        // darkTheme, 4 to 6 for dynamicColor, 7 to 9 for content; bit 0 set in changed blocks the
        // skip below.
        int dirty = changed;
        // Computed only when the caller set neither bit 1 nor bit 2. A defaulted darkTheme is not
        // compared and counts as unchanged (2); otherwise composer.changed picks 4 or 2.
        if ((changed & 6) == 0) {
            dirty |= ((defaults & 1) == 0 && composer.changed(darkTheme)) ? 4 : 2;
        }
        // A defaulted dynamicColor gets 48, whose low bit counts as unchanged in the skip test,
        // without asking the composer.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // A passed dynamicColor gets 32 when changed, 16 when not.
            dirty |= composer.changed(dynamicColor) ? 32 : 16;
        }
        // 0x93 tests bit 0 and the lowest bit of each parameter's group; 146 means bit 0 clear and
        // all three low bits set. Example: changed = 0 and defaults = 3 give dirty = 2 | 48 = 50,
        // and 50 & 0x93 = 18, so the body runs; content's bit 7 is never set here, so a skip needs
        // the caller to set it.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            // Skip path: no defaults are resolved and no scheme is chosen or provided.
            composer.skipToGroupEnd();
        } else {
            // Defaulted parameters are filled in only between startDefaults and endDefaults.
            composer.startDefaults();
            // On a forced call, with bit 0 set, whose defaults are still valid, the defaults are
            // not recomputed, so darkTheme and dynamicColor keep the values passed in; from
            // ThemeLambda those are the values resolved in the earlier run.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((defaults & 1) != 0) {
                    // UI_MODE_NIGHT_MASK isolates the night bits of LocalConfiguration's uiMode;
                    // only UI_MODE_NIGHT_YES gives true, so NIGHT_NO and NIGHT_UNDEFINED both give
                    // a light theme.
                    darkTheme = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                }
                if ((defaults & 2) != 0) {
                    dynamicColor = true;
                }
            }
            composer.endDefaults();
            // Wraps scheme selection, including the context consume, and is closed by
            // composer.end(false) before ThemeHost.provide.
            composer.startReplaceGroup(-715506997);
            SchemeColors scheme;
            if (dynamicColor) {
                // Dynamic color needs API 31 (S); below that the static schemes are used even when
                // dynamicColor is true.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.S) {
                    // LocalContext is consumed only on this path, so the static path reads no
                    // context.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    if (darkTheme) {
                        // From API 34 every role, including the container and fixed roles, is read
                        // from its own system color resource through DynamicColors.colorOf.
                        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            long primary = DynamicColors.colorOf(context, android.R.color.system_primary_dark);
                            long onPrimary = DynamicColors.colorOf(context, android.R.color.system_on_primary_dark);
                            long primaryContainer = DynamicColors.colorOf(context, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_primary_container_dark);
                            // Inverse roles take the opposite mode's resource: the dark scheme's
                            // inversePrimary is the light primary.
                            long inversePrimary = DynamicColors.colorOf(context, android.R.color.system_primary_light);
                            long secondary = DynamicColors.colorOf(context, android.R.color.system_secondary_dark);
                            long onSecondary = DynamicColors.colorOf(context, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = DynamicColors.colorOf(context, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_secondary_container_dark);
                            long tertiary = DynamicColors.colorOf(context, android.R.color.system_tertiary_dark);
                            long onTertiary = DynamicColors.colorOf(context, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = DynamicColors.colorOf(context, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_tertiary_container_dark);
                            // Background and surface read separate resources here, while the
                            // palette path below fills both from one tone.
                            long background = DynamicColors.colorOf(context, android.R.color.system_background_dark);
                            long onBackground = DynamicColors.colorOf(context, android.R.color.system_on_background_dark);
                            long surface = DynamicColors.colorOf(context, android.R.color.system_surface_dark);
                            long onSurface = DynamicColors.colorOf(context, android.R.color.system_on_surface_dark);
                            long surfaceVariant = DynamicColors.colorOf(context, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = DynamicColors.colorOf(context, android.R.color.system_on_surface_variant_dark);
                            // Inverse surface colors likewise come from the light surface
                            // resources.
                            long inverseSurface = DynamicColors.colorOf(context, android.R.color.system_surface_light);
                            long inverseOnSurface = DynamicColors.colorOf(context, android.R.color.system_on_surface_light);
                            long outline = DynamicColors.colorOf(context, android.R.color.system_outline_dark);
                            long outlineVariant = DynamicColors.colorOf(context, android.R.color.system_outline_variant_dark);
                            long surfaceBright = DynamicColors.colorOf(context, android.R.color.system_surface_bright_dark);
                            long surfaceDim = DynamicColors.colorOf(context, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = DynamicColors.colorOf(context, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = DynamicColors.colorOf(context, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = DynamicColors.colorOf(context, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = DynamicColors.colorOf(context, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = DynamicColors.colorOf(context, android.R.color.system_surface_container_lowest_dark);
                            // Arguments follow the SchemeFactory slot order: primary is read a
                            // second time for the slot after onSurfaceVariant, the slot after
                            // outlineVariant is 0L, and the fixed roles are read inline. The last
                            // two ints are passed as they stand.
                            scheme = SchemeFactory.dark(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                                tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                DynamicColors.colorOf(context, android.R.color.system_primary_dark),
                                inverseSurface, inverseOnSurface, outline, outlineVariant, 0L,
                                surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                                surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                DynamicColors.colorOf(context, android.R.color.system_primary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_primary_fixed_dim),
                                DynamicColors.colorOf(context, android.R.color.system_on_primary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_on_primary_fixed_variant),
                                DynamicColors.colorOf(context, android.R.color.system_secondary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_secondary_fixed_dim),
                                DynamicColors.colorOf(context, android.R.color.system_on_secondary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_on_secondary_fixed_variant),
                                DynamicColors.colorOf(context, android.R.color.system_tertiary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_tertiary_fixed_dim),
                                DynamicColors.colorOf(context, android.R.color.system_on_tertiary_fixed),
                                DynamicColors.colorOf(context, android.R.color.system_on_tertiary_fixed_variant),
                                331350016, 0);
                        } else {
                            // API 31 to 33: roles come from the context's tonal palette. In dark
                            // mode primary uses tone 80, onPrimary 20, primaryContainer 30,
                            // onPrimaryContainer 90 and inversePrimary 40, and secondary and
                            // tertiary follow the same tones.
                            PaletteTones palette = DynamicColors.tonalPalette(context);
                            long primary80 = palette.primary80;
                            long primary20 = palette.primary20;
                            long primary30 = palette.primary30;
                            long primary90 = palette.primary90;
                            long primary40 = palette.primary40;
                            long secondary80 = palette.secondary80;
                            long secondary20 = palette.secondary20;
                            long secondary30 = palette.secondary30;
                            long secondary90 = palette.secondary90;
                            long tertiary80 = palette.tertiary80;
                            long tertiary20 = palette.tertiary20;
                            long tertiary30 = palette.tertiary30;
                            long tertiary90 = palette.tertiary90;
                            // neutral6 fills both background and surface, and neutral90 both of
                            // their on-colors.
                            long neutral6 = palette.neutral6;
                            long neutral90 = palette.neutral90;
                            long neutralVariant30 = palette.neutralVariant30;

                            // Going by the API 34 slot order, surfaceBright takes neutral 24,
                            // surfaceContainer 12, high 17, highest 22, low 10, lowest 4 and
                            // surfaceDim 6, and the slot after outlineVariant gets neutral0. For
                            // each palette the fixed, fixedDim, onFixed and onFixedVariant roles
                            // take tones 90, 80, 10 and 30.
                            scheme = SchemeFactory.dark(primary80, primary20, primary30, primary90, primary40,
                                secondary80, secondary20, secondary30, secondary90,
                                tertiary80, tertiary20, tertiary30, tertiary90,
                                neutral6, neutral90, neutral6, neutral90, neutralVariant30, palette.neutralVariant80,
                                primary80, neutral90, palette.neutral20, palette.neutralVariant60, neutralVariant30,
                                palette.neutral0, palette.neutral24, palette.neutral12, palette.neutral17, palette.neutral22,
                                palette.neutral10, palette.neutral4, neutral6,
                                primary90, primary80, palette.primary10, primary30,
                                secondary90, secondary80, palette.secondary10, secondary30,
                                tertiary90, tertiary80, palette.tertiary10, tertiary30,
                                62914560, 0);
                        }
                    } else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Light mode on API 34 mirrors the dark branch with the _light resources;
                        // its inverse roles read the _dark ones.
                        long primary = DynamicColors.colorOf(context, android.R.color.system_primary_light);
                        long onPrimary = DynamicColors.colorOf(context, android.R.color.system_on_primary_light);
                        long primaryContainer = DynamicColors.colorOf(context, android.R.color.system_primary_container_light);
                        long onPrimaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_primary_container_light);
                        long inversePrimary = DynamicColors.colorOf(context, android.R.color.system_primary_dark);
                        long secondary = DynamicColors.colorOf(context, android.R.color.system_secondary_light);
                        long onSecondary = DynamicColors.colorOf(context, android.R.color.system_on_secondary_light);
                        long secondaryContainer = DynamicColors.colorOf(context, android.R.color.system_secondary_container_light);
                        long onSecondaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_secondary_container_light);
                        long tertiary = DynamicColors.colorOf(context, android.R.color.system_tertiary_light);
                        long onTertiary = DynamicColors.colorOf(context, android.R.color.system_on_tertiary_light);
                        long tertiaryContainer = DynamicColors.colorOf(context, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainer = DynamicColors.colorOf(context, android.R.color.system_on_tertiary_container_light);
                        long background = DynamicColors.colorOf(context, android.R.color.system_background_light);
                        long onBackground = DynamicColors.colorOf(context, android.R.color.system_on_background_light);
                        long surface = DynamicColors.colorOf(context, android.R.color.system_surface_light);
                        long onSurface = DynamicColors.colorOf(context, android.R.color.system_on_surface_light);
                        long surfaceVariant = DynamicColors.colorOf(context, android.R.color.system_surface_variant_light);
                        long onSurfaceVariant = DynamicColors.colorOf(context, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = DynamicColors.colorOf(context, android.R.color.system_surface_dark);
                        long inverseOnSurface = DynamicColors.colorOf(context, android.R.color.system_on_surface_dark);
                        long outline = DynamicColors.colorOf(context, android.R.color.system_outline_light);
                        long outlineVariant = DynamicColors.colorOf(context, android.R.color.system_outline_variant_light);
                        long surfaceBright = DynamicColors.colorOf(context, android.R.color.system_surface_bright_light);
                        long surfaceDim = DynamicColors.colorOf(context, android.R.color.system_surface_dim_light);
                        long surfaceContainer = DynamicColors.colorOf(context, android.R.color.system_surface_container_light);
                        long surfaceContainerHigh = DynamicColors.colorOf(context, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighest = DynamicColors.colorOf(context, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLow = DynamicColors.colorOf(context, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowest = DynamicColors.colorOf(context, android.R.color.system_surface_container_lowest_light);
                        // Same slot layout as the dark call: primary repeated after
                        // onSurfaceVariant, 0L after outlineVariant, and the same trailing ints.
                        scheme = SchemeFactory.light(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                            tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                            background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                            DynamicColors.colorOf(context, android.R.color.system_primary_light),
                            inverseSurface, inverseOnSurface, outline, outlineVariant, 0L,
                            surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                            surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            DynamicColors.colorOf(context, android.R.color.system_primary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_primary_fixed_dim),
                            DynamicColors.colorOf(context, android.R.color.system_on_primary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_on_primary_fixed_variant),
                            DynamicColors.colorOf(context, android.R.color.system_secondary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_secondary_fixed_dim),
                            DynamicColors.colorOf(context, android.R.color.system_on_secondary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_on_secondary_fixed_variant),
                            DynamicColors.colorOf(context, android.R.color.system_tertiary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_tertiary_fixed_dim),
                            DynamicColors.colorOf(context, android.R.color.system_on_tertiary_fixed),
                            DynamicColors.colorOf(context, android.R.color.system_on_tertiary_fixed_variant),
                            331350016, 0);
                    } else {
                        // Light mode on API 31 to 33: primary 40, onPrimary 100, primaryContainer
                        // 90, onPrimaryContainer 10 and inversePrimary 80, with secondary and
                        // tertiary on the same tones.
                        PaletteTones palette = DynamicColors.tonalPalette(context);
                        long primary40 = palette.primary40;
                        long primary100 = palette.primary100;
                        long primary90 = palette.primary90;
                        long primary10 = palette.primary10;
                        long primary80 = palette.primary80;
                        long secondary40 = palette.secondary40;
                        long secondary100 = palette.secondary100;
                        long secondary90 = palette.secondary90;
                        long secondary10 = palette.secondary10;
                        long tertiary40 = palette.tertiary40;
                        long tertiary100 = palette.tertiary100;
                        long tertiary90 = palette.tertiary90;
                        long tertiary10 = palette.tertiary10;
                        // neutral98 fills background and surface, and neutral10 their on-colors.
                        long neutral98 = palette.neutral98;
                        long neutral10 = palette.neutral10;
                        long neutral90 = palette.neutral90;
                        long neutralVariant30 = palette.neutralVariant30;
                        long neutral20 = palette.neutral20;
                        long neutral95 = palette.neutral95;
                        long neutralVariant50 = palette.neutralVariant50;
                        long neutralVariant80 = palette.neutralVariant80;
                        long neutral0 = palette.neutral0;
                        long neutral87 = palette.neutral87;
                        // surfaceVariant takes neutralVariant 90, onSurfaceVariant 30,
                        // inverseSurface neutral 20, inverseOnSurface 95, outline neutralVariant
                        // 50 and outlineVariant 80, and the next slot neutral0. Surfaces run
                        // bright 98, container 94, high 92, highest 90, low 96, lowest 100 and dim
                        // 87.
                        scheme = SchemeFactory.light(primary40, primary100, primary90, primary10, primary80,
                            secondary40, secondary100, secondary90, secondary10,
                            tertiary40, tertiary100, tertiary90, tertiary10,
                            neutral98, neutral10, neutral98, neutral10, palette.neutralVariant90, neutralVariant30,
                            primary40, neutral20, neutral95, neutralVariant50, neutralVariant80, neutral0,
                            neutral98, palette.neutral94, palette.neutral92, neutral90, palette.neutral96, palette.neutral100,
                            neutral87,
                            primary90, primary80, primary10, palette.primary30,
                            secondary90, palette.secondary80, secondary10, palette.secondary30,
                            tertiary90, palette.tertiary80, tertiary10, palette.tertiary30,
                            62914560, 0);
                    }
                } else {
                    // Below API 31 the static scheme for the resolved mode is used.
                    scheme = darkTheme ? darkScheme : lightScheme;
                }
            } else {
                // With dynamicColor false the static choice is made at any API level.
                scheme = darkTheme ? darkScheme : lightScheme;
            }
            // Closes the replace group from before the scheme choice; it runs on every branch
            // before provide.
            composer.end(false);
            // Hands the chosen scheme and ThemeTokens.defaultTextStyle to content; the null slot
            // and the 3456 flags are passed as they stand.
            ThemeHost.provide(scheme, null, ThemeTokens.defaultTextStyle, content, composer, 3456);
        }
        // A null scope means there is nothing to restart; otherwise the scope gets a block that
        // re-runs this function.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block captures darkTheme and dynamicColor after defaults were resolved, not the
            // caller's original arguments, together with the original defaults bits.
            restartScope.block = new ThemeLambda(darkTheme, dynamicColor, content, changed, defaults);
        }
    }
}
