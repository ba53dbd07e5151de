package services;

/**
 * Stands in for the ad service's ad placements: the place on a screen an ad is asked for. There is
 * no ad service here, so no ad is shown at any placement.
 */
public enum AdPlacement {
    /**
     * The only constant, so a switch over it needs just this one case.
     */
    MAIN
}
