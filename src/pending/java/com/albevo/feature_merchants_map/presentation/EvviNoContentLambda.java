/*
 * Captures every argument of one merchants map screen call in public final fields so the call can
 * be repeated later with identical inputs. invoke is the only behaviour: it passes all twenty-two
 * fields, in constructor order, followed by the composer and flags it receives, to
 * EvviNoScreenKt.EvviNoScreenBridge and returns that call's result. No field changes after
 * construction, so repeated invocations use the same captured values.
 */
package com.albevo.feature_merchants_map.presentation;

import android.location.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.S0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.e_2;

// Re-runs the merchants map screen content with the captured arguments when the composer restarts it.
public final class EvviNoContentLambda implements Function2 {
    /**
     * Eight fields share the type S0_2, so the compiler cannot catch two of them being swapped
     * here or in invoke; their order has to follow the bridge's parameter list exactly.
     */
    public final S0_2 searchQuery;
    public final Location location;
    public final e_2 mapBounds;
    public final S0_2 mapState;
    public final S0_2 cartState;
    public final List groupedPlaces;
    public final S0_2 errorMessage;
    public final S0_2 expandRippleRadius;
    public final S0_2 locationState;
    public final S0_2 selectedPlace;
    public final S0_2 filterState;
    public final com.albevo.feature_merchants_map.presentation.map.MapBottomState mapBottomState;
    /**
     * Callbacks are kept as raw Function0 and Function1 values and passed along untouched; this
     * class never calls them itself.
     */
    public final Function0 onBackClick;
    public final Function1 onMarkerClick;
    public final EvviNoRenderHost renderHost;
    public final Function1 onPlaceClick;
    public final Function1 onSearchQueryChange;
    public final Function0 onMyLocationClick;
    public final Function1 onCartClick;
    public final boolean isFeatureEnabled;
    /**
     * changed and changed1 are forwarded unchanged as the bridge's own arguments, separate from
     * the flags value that invoke receives.
     */
    public final int changed;
    public final int changed1;

    public EvviNoContentLambda(S0_2 searchQuery, Location location, e_2 mapBounds, S0_2 mapState, S0_2 cartState, List groupedPlaces, S0_2 errorMessage, S0_2 expandRippleRadius, S0_2 locationState, S0_2 selectedPlace, S0_2 filterState, com.albevo.feature_merchants_map.presentation.map.MapBottomState mapBottomState, Function0 onBackClick, Function1 onMarkerClick, EvviNoRenderHost renderHost, Function1 onPlaceClick, Function1 onSearchQueryChange, Function0 onMyLocationClick, Function1 onCartClick, boolean isFeatureEnabled, int changed, int changed1) {
        this.searchQuery = searchQuery;
        this.location = location;
        this.mapBounds = mapBounds;
        this.mapState = mapState;
        this.cartState = cartState;
        this.groupedPlaces = groupedPlaces;
        this.errorMessage = errorMessage;
        this.expandRippleRadius = expandRippleRadius;
        this.locationState = locationState;
        this.selectedPlace = selectedPlace;
        this.filterState = filterState;
        this.mapBottomState = mapBottomState;
        this.onBackClick = onBackClick;
        this.onMarkerClick = onMarkerClick;
        this.renderHost = renderHost;
        this.onPlaceClick = onPlaceClick;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onMyLocationClick = onMyLocationClick;
        this.onCartClick = onCartClick;
        this.isFeatureEnabled = isFeatureEnabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Both parameters arrive as Object because Function2 is used without type arguments; the casts
     * throw ClassCastException if the caller passes a non-null value that is not a Composer or an
     * Integer.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        return EvviNoScreenKt.EvviNoScreenBridge(
                this.searchQuery,
                this.location,
                this.mapBounds,
                this.mapState,
                this.cartState,
                this.groupedPlaces,
                this.errorMessage,
                this.expandRippleRadius,
                this.locationState,
                this.selectedPlace,
                this.filterState,
                this.mapBottomState,
                this.onBackClick,
                this.onMarkerClick,
                this.renderHost,
                this.onPlaceClick,
                this.onSearchQueryChange,
                this.onMyLocationClick,
                this.onCartClick,
                this.isFeatureEnabled,
                this.changed,
                this.changed1,
                (Composer) composer,
                (Integer) flags
        );
    }
}
