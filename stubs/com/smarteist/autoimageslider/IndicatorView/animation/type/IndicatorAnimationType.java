// Stand-in for the autoimageslider library's indicator animation choices (the library is not served).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * Only SWAP here; the library offers more indicator animations.
     */
    SWAP
}
