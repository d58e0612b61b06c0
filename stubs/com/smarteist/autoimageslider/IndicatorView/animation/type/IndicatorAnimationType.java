package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Stand-in for the autoimageslider library's indicator animation choices (the library is not served). */
public enum IndicatorAnimationType {
    SWAP
}
