package com.albevo.feature_merchants_map;

/**
 * Resource ids used by the merchants map feature.
 */
public final class EvviNoResourceIds {
    /**
     * These are assigned once, in the static block, when the class is first loaded.
     */
    public static final int firstLayoutId;
    public static final int secondLayoutId;

    static {
        firstLayoutId = 2132083192;
        secondLayoutId = 2132083268;
    }

    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private EvviNoResourceIds() {}
}
