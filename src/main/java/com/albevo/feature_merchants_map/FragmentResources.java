package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FragmentResources {
    public static final int MERCHANTS_LIST = R.layout.fragment_merchants_list;
    public static final int banner = R.layout.banner;
    public static final int fullBanner = R.layout.full_banner;
    public static final int headBanner = R.layout.head_banner;
    public static final int headBannerBubble = R.layout.head_banner_bubble;
    public static final int headBistro = R.layout.head_bistro;
    public static final int merchantMarker = R.layout.merchant_marker;

    private FragmentResources() {
    }
}
